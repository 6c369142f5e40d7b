/*
 * Creates Retrofit clients for the PTD and Nutritionix APIs, each from a base URL read from the
 * app's preferences at call time.
 */
package taldarel.networking

import android.content.Context
import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import taldarel.application.PtdApplication

/**
 * Builds the API clients. The base URLs are settings in the app's preferences; unset, they point
 * at the stand-in server on this machine (stubs/server).
 */
object NetworkProvider {

    const val PTD_API_URL = "ptd_api_url"
    const val NUTRITIONIX_API_URL = "nutritionix_api_url"
    /**
     * Retrofit requires a base URL that ends in a slash, so stored settings must keep that form
     * too.
     */
    private const val DEFAULT_URL = "http://localhost:8080/"

    fun ptdApi(): PtdAPI = retrofit(PTD_API_URL).create(PtdAPI::class.java)

    fun nutritionixAPI(): NutritionixAPI = retrofit(NUTRITIONIX_API_URL).create(NutritionixAPI::class.java)

    private fun retrofit(setting: String): Retrofit {
        // The preferences are read on every client build, so a changed setting applies to the next
        // ptdApi() or nutritionixAPI() call; PtdApplication.instance must already be set.
        val settings = PtdApplication.instance.getSharedPreferences(PtdApplication.PREFERENCES, Context.MODE_PRIVATE)
        val mainThread = Handler(Looper.getMainLooper())
        return Retrofit.Builder()
            .baseUrl(settings.getString(setting, DEFAULT_URL)!!)
            .addConverterFactory(GsonConverterFactory.create())
            // Callbacks arrive on the main thread, as Retrofit delivers them on a device
            .callbackExecutor { mainThread.post(it) }
            .build()
    }
}
