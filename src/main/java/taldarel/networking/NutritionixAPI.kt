/*
 * Declares the two Nutritionix requests: one posts the query as a form field and the other sends
 * it in the URL.
 */
package taldarel.networking

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import taldarel.model.FoodItemSearchResults
import taldarel.model.FoodItemSuggestions

/**
 * The Nutritionix v2 calls: foods for a typed query, and the instant search
 */
interface NutritionixAPI {

    @FormUrlEncoded
    @POST("natural/nutrients")
    fun getFoodItemSuggestions(@Field("query") query: String): Call<FoodItemSuggestions>

    /**
     * A query of oat is sent as GET search/instant?query=oat, relative to the base URL.
     */
    @GET("search/instant")
    fun getFoodItemSearch(@Query("query") query: String): Call<FoodItemSearchResults>
}
