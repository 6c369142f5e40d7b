/*
 * Declares the PTD food-diary endpoints. Create and edit each come in two forms: one built from
 * named parts plus a photo part, and one taking a ready-made multipart body. Delete needs only the
 * trainer, client and entry ids.
 */
package taldarel.networking

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The PTD server's food diary calls. An entry's form holds name, description, food_items (JSON)
 * and, where there is one, food_diary_photo.
 */
interface PtdAPI {

    /**
     * The photo part carries no name here, so the MultipartBody.Part passed in must carry its own
     * form-data name and filename.
     */
    @Multipart
    @POST("trainers/{trainer}/clients/{client}/food-diary/{date}/entries")
    fun foodDiaryAddEntryPhoto(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("date") date: String,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("food_items") foodItems: RequestBody,
        @Part photo: MultipartBody.Part): Call<ResponseBody>

    @POST("trainers/{trainer}/clients/{client}/food-diary/{date}/entries")
    fun foodDiaryAddEntry(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("date") date: String,
        @Body body: MultipartBody): Call<ResponseBody>

    /**
     * Path values bind by name, so id coming before date in the parameter list does not change the
     * URL; trainer 7, client 9 and entry 42 give
     * trainers/7/clients/9/food-diary/{date}/entries/42.
     */
    @Multipart
    @PUT("trainers/{trainer}/clients/{client}/food-diary/{date}/entries/{id}")
    fun foodDiaryEditEntryPhoto(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("id") id: Int,
        @Path("date") date: String,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("food_items") foodItems: RequestBody,
        @Part photo: MultipartBody.Part): Call<ResponseBody>

    @PUT("trainers/{trainer}/clients/{client}/food-diary/{date}/entries/{id}")
    fun foodDiaryEditEntry(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("id") id: Int,
        @Path("date") date: String,
        @Body body: MultipartBody): Call<ResponseBody>

    /**
     * Unlike create and edit, the delete path has no date segment.
     */
    @DELETE("trainers/{trainer}/clients/{client}/food-diary/entries/{id}")
    fun deleteFoodDiaryEntry(
        @Path("trainer") trainer: Int,
        @Path("client") client: Int,
        @Path("id") id: Int): Call<ResponseBody>
}
