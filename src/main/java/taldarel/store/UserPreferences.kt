/*
 * Reads the signed-in trainer and client ids from the app's preferences and yields them together
 * or not at all.
 */
package taldarel.store

import android.content.Context
import taldarel.application.PtdApplication

/**
 * What the app keeps about the signed-in user. Sign-in stores the ids under TRAINER_ID and
 * CLIENT_ID.
 */
class UserPreferences {

    private val preferences = PtdApplication.instance.getSharedPreferences(PtdApplication.PREFERENCES, Context.MODE_PRIVATE)

    /**
     * The stored trainer and client ids, or null when none are stored
     */
    fun getIdentifiers(): Identifiers? {
        // Both keys must be present; with only one stored the result is null, so the 0 defaults
        // below are never returned for a missing id.
        if (!preferences.contains(TRAINER_ID) || !preferences.contains(CLIENT_ID)) return null
        return Identifiers(preferences.getInt(TRAINER_ID, 0), preferences.getInt(CLIENT_ID, 0))
    }

    class Identifiers(val trainer: Int, val client: Int)

    companion object {
        const val TRAINER_ID = "trainer_id"
        const val CLIENT_ID = "client_id"
    }
}
