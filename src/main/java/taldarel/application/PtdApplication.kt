/*
 * Keeps the running Application in a static field when it is created, so code without a Context
 * can open the app's preferences.
 */
package taldarel.application

import android.app.Application

/**
 * The app. Code without a Context of its own reaches the app's preferences through it.
 */
class PtdApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /** The name of the app's SharedPreferences: the user's ids and the API settings */
        const val PREFERENCES = "ptd"

        /**
         * Reading instance before onCreate has run throws, as any lateinit property does.
         */
        lateinit var instance: PtdApplication
            private set
    }
}
