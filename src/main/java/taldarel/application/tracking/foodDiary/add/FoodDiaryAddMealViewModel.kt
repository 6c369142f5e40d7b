/*
 * Backs the screen that adds or edits one food diary meal: it holds the chosen food items, photo,
 * suggestions and search results as LiveData, plus a visibility flag for each panel. The search
 * methods feed setSuggestions and setSearchResults from Retrofit callbacks, and those setters,
 * along with setFoodItems and setPhoto, keep each list and its visibility flag in step.
 * addFoodItem and removeFoodItem rebuild the item list that saveFoodDiaryEntry later turns into
 * JSON. Saving and deleting both read the trainer and client identifiers from UserPreferences, and
 * on success they call onDismiss before reporting to the completion callback.
 */
package taldarel.application.tracking.foodDiary.add

import android.content.Context
import android.net.Uri
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson

import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import taldarel.model.FoodDiaryEntry
import taldarel.model.FoodItem
import taldarel.model.FoodItemBranded
import taldarel.model.FoodItemCommon
import taldarel.model.FoodItemResult
import taldarel.model.FoodItemSearchResults
import taldarel.model.FoodItemSuggestion
import taldarel.model.FoodItemSuggestions
import taldarel.networking.NetworkProvider
import taldarel.networking.NutritionixAPI
import taldarel.networking.PtdAPI
import taldarel.store.UserPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A null entry puts the model in add mode; a non-null entry makes save edit that entry and lets
 * delete remove it by entry.id. onDismiss runs only after a successful save or delete response.
 */
class FoodDiaryAddMealViewModel(
    val entry: FoodDiaryEntry?,
    var onDismiss: () -> Unit,
    var onSearch: () -> Unit) : ViewModel() {

    /**
     * Two clients: api carries the diary add, edit and delete requests, and nixApi supplies the
     * food suggestions and search results.
     */
    private val api: PtdAPI = NetworkProvider.ptdApi()
    private val nixApi: NutritionixAPI = NetworkProvider.nutritionixAPI()

    /**
     * Each of these Int fields holds an android.view.View visibility constant, VISIBLE or GONE,
     * for one panel of the screen.
     */
    var displayFoodItems = MutableLiveData<Int>()
    var displaySuggestions = MutableLiveData<Int>()
    var displaySearchResults = MutableLiveData<Int>()
    var displaySearchNoResults = MutableLiveData<Int>()
    var displaySearchLoadingResults = MutableLiveData<Int>()
    var displayMealPhoto = MutableLiveData<Int>()
    var photoBtnLabel = MutableLiveData<String>()
    var photo = MutableLiveData<Uri>()

    /**
     * Only the private mutable copies are written, through the set methods below, so each list and
     * its visibility flag change together.
     */
    private val _items = MutableLiveData<List<FoodDiaryFoodItemViewModel>>()
    val items: LiveData<List<FoodDiaryFoodItemViewModel>> = _items
    private val _suggestions = MutableLiveData<List<FoodItemSuggestion>>()
    val suggestions: LiveData<List<FoodItemSuggestion>> = _suggestions
    private val _searchResults = MutableLiveData<List<FoodItemResult>>()
    val searchResults: LiveData<List<FoodItemResult>> = _searchResults

    /**
     * The latest in-flight calls are kept so that a newer or cleared query can cancel them before
     * their results arrive.
     */
    private var suggestionsCall: Call<FoodItemSuggestions>? = null
    private var searchCall: Call<FoodItemSearchResults>? = null

    /**
     * The last query passed to searchForFoodItems; setSearchResults reads it to decide whether an
     * empty list means "no results" or just an empty search box.
     */
    private var searchTerm: String = ""

    /**
     * postValue is used here, so these initial values reach observers later on the main thread
     * rather than at once.
     */
    init {
        // Handle any changes we have been passed in initialization
        displayFoodItems.postValue(if (entry?.food_items?.size ?: 0 > 0) View.VISIBLE else View.GONE)
        displaySuggestions.postValue(View.GONE)
        displaySearchResults.postValue(View.GONE)
        displaySearchNoResults.postValue(View.GONE)
        displaySearchLoadingResults.postValue(View.GONE)
        // The photo panel and button label follow entry.photo_url, while photo itself stays null
        // until setPhoto is called.
        displayMealPhoto.postValue(if (entry?.photo_url.isNullOrEmpty()) View.GONE else View.VISIBLE)
        photoBtnLabel.postValue(if (entry?.photo_url.isNullOrEmpty()) "Add photo" else "Remove photo")
    }

    /**
     * Update the meal's photo
     */
    fun setPhoto(uri: Uri?) {
        // The .value writes in this and the other setters take effect at once and must run on the
        // main thread.
        photo.value = uri
        // Update components with new data
        if (uri == null) {
            displayMealPhoto.value = View.GONE
            photoBtnLabel.value = "Add photo"
        } else {
            displayMealPhoto.value = View.VISIBLE
            photoBtnLabel.value = "Remove photo"
        }
    }

    /**
     * Apply changes to the UI
     */
    fun setFoodItems(items: List<FoodDiaryFoodItemViewModel>) {
        // A non-empty list shows the item panel and an empty one hides it. For example, removing
        // the last item through removeFoodItem passes an empty list here, which sets GONE.
        _items.value = items
        // Update components with new data
        if (items.count() > 0) {
            displayFoodItems.value = View.VISIBLE
        } else {
            displayFoodItems.value = View.GONE
        }
    }

    /**
     * Apply suggestions to the UI
     */
    fun setSuggestions(suggestions: List<FoodItemSuggestion>) {
        _suggestions.value = suggestions
        // Update components with new data
        if (suggestions.count() > 0) {
            displaySuggestions.value = View.VISIBLE
        } else {
            displaySuggestions.value = View.GONE
        }
    }

    /**
     * Apply search results to the UI
     */
    fun setSearchResults(searchResults: List<FoodItemResult>) {
        // Both branches hide the loading indicator, so any call of this method ends the loading
        // state that searchForFoodItems started.
        _searchResults.value = searchResults
        // Update components with new data
        if (searchResults.count() > 0) {
            displaySearchLoadingResults.value = View.GONE
            displaySearchNoResults.value = View.GONE
            displaySearchResults.value = View.VISIBLE
        } else {
            displaySearchLoadingResults.value = View.GONE
            displaySearchResults.value = View.GONE
            // For example, "xyz" with zero matches shows the no-results panel, while an empty
            // search term with zero matches keeps it hidden.
            if (searchTerm.count() > 0) {
                displaySearchNoResults.value = View.VISIBLE
            } else {
                displaySearchNoResults.value = View.GONE
            }
        }
    }

    /**
     * Save the food diary entry represented by this view model
     */
    fun saveFoodDiaryEntry(context: Context, date: String, name: String, description: String, complete: (Result<Boolean>) -> Unit) {
        // The trainer and client identifiers go into every request URL; when they are null, no
        // branch below sends anything and complete is never invoked.
        val ids = UserPreferences().getIdentifiers()

        // If no items were ever set, foodItems is null and Gson serialises it as the text null.
        val foodItems = this.items.value?.map { s -> FoodItem(s.item, s.amount) }
        val foodItemsJson = Gson().toJson(foodItems)
        // A photo that can't be opened or is missing fails the save, and nothing is sent. Only
        // FileNotFoundException is caught; any other read error escapes to the caller.
        var photoBody: MultipartBody.Part? = null
        if (this.photo.value != null) {
            // The upload name is "fd_" followed by the current local date and time to the second,
            // then ".jpg".
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val fileName = "fd_${timeStamp}.jpg"
            try {
                println(this.photo.value!!.path)
                // If the resolver returns null, photoBody stays null and the entry is saved as
                // though no photo were chosen.
                val inputStream = context.contentResolver.openInputStream(this.photo.value!!)
                if (inputStream != null) {
                    val photoFile = inputStream.use { it.readBytes() }
                    val requestFile = photoFile.toRequestBody("image/jpeg".toMediaType())
                    photoBody = MultipartBody.Part.createFormData(
                        "food_diary_photo", fileName, requestFile)
                }
            } catch (e: FileNotFoundException) {
                println(e.localizedMessage)
                complete(Result.failure(e))
                return
            }
        }

        // Four request shapes follow: new or existing entry, each with or without a photo.
        if (entry == null) {
            // Add a new entry
            if (photoBody != null) {
                // Add new entry with photo
                val mName = name.toRequestBody("text/plain".toMediaType())
                // With a photo, each text field is sent as its own text/plain part alongside the
                // photo part, rather than as one built form body.
                val mDescription = description.toRequestBody("text/plain".toMediaType())
                val mFoodItemsJson = foodItemsJson.toRequestBody("text/plain".toMediaType())
                // The lambda's own argument is not used; ids is read directly, and Kotlin
                // smart-casts it to non-null inside the let.
                ids?.let {
                    api.foodDiaryAddEntryPhoto(
                        ids.trainer, ids.client, date, mName, mDescription, mFoodItemsJson,
                        photoBody).enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            if (response.isSuccessful) {
                                // onDismiss runs before complete, so the screen can close before
                                // the caller handles the success result.
                                onDismiss()
                                complete(Result.success(true))
                            } else {
                                // response.message() is the HTTP reason phrase, so the failure
                                // carries that text rather than the response body.
                                complete(Result.failure(Exception(response.message())))
                            }
                        }
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            complete(Result.failure(t))
                        }
                    })
                }
            } else {
                // Add new entry without photo
                val multipartBuilder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("name", name)
                    .addFormDataPart("description", description)
                    .addFormDataPart("food_items", foodItemsJson)
                // Without a photo, the same three fields are packed into a single multipart form
                // body.
                val body = multipartBuilder.build()
                ids?.let {
                    api.foodDiaryAddEntry(
                        ids.trainer, ids.client, date, body).enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            if (response.isSuccessful) {
                                onDismiss()
                                complete(Result.success(true))
                            } else {
                                complete(Result.failure(Exception(response.message())))
                            }
                        }
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            complete(Result.failure(t))
                        }
                    })
                }
            }
        } else {
            // Edit an existing entry
            if (photoBody != null) {
                // Edit entry with photo
                val mName = name.toRequestBody("text/plain".toMediaType())
                val mDescription = description.toRequestBody("text/plain".toMediaType())
                val mFoodItemsJson = foodItemsJson.toRequestBody("text/plain".toMediaType())
                ids?.let {
                    // entry is smart-cast to non-null in this branch, so entry.id identifies the
                    // record to update.
                    api.foodDiaryEditEntryPhoto(
                        ids.trainer, ids.client, entry.id, date, mName, mDescription, mFoodItemsJson,
                        photoBody).enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            if (response.isSuccessful) {
                                onDismiss()
                                complete(Result.success(true))
                            } else {
                                complete(Result.failure(Exception(response.message())))
                            }
                        }
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            complete(Result.failure(t))
                        }
                    })
                }
            } else {
                // Edit entry without photo
                val multipartBuilder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("name", name)
                    .addFormDataPart("description", description)
                    .addFormDataPart("food_items", foodItemsJson)
                val body = multipartBuilder.build()
                ids?.let {
                    api.foodDiaryEditEntry(
                        ids.trainer, ids.client, entry.id, date, body).enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            if (response.isSuccessful) {
                                onDismiss()
                                complete(Result.success(true))
                            } else {
                                complete(Result.failure(Exception(response.message())))
                            }
                        }
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            complete(Result.failure(t))
                        }
                    })
                }
            }
        }
    }

    /**
     * Delete the food diary entry represented by this view model
     */
    fun deleteFoodDiaryEntry(complete: (Result<Boolean>) -> Unit) {
        val ids = UserPreferences().getIdentifiers()
        // Delete needs both an existing entry and identifiers; otherwise the method returns
        // without calling complete.
        if (entry != null && ids != null) {
            api.deleteFoodDiaryEntry(ids.trainer, ids.client, entry.id).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        onDismiss()
                        complete(Result.success(true))
                    } else {
                        complete(Result.failure(Exception(response.message())))
                    }
                }
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    complete(Result.failure(t))
                }
            })
        }
    }

    /**
     * Calls the Nutritionix API to fetch suggestions for the provided query
     */
    fun searchForSuggestions(query: String) {
        // isBlank also covers the empty string, so a whitespace-only query such as "  " takes the
        // else branch and clears the suggestions.
        if (query.isNotEmpty() && !query.isBlank()) {
            val ids = UserPreferences().getIdentifiers()
            val clientID = ids?.client

            // Cancel any earlier suggestions call
            this.suggestionsCall?.cancel()

            // The new call replaces the reference only after the previous one has been cancelled,
            // so at most one suggestions request is tracked.
            suggestionsCall = nixApi.getFoodItemSuggestions(
                query)
            suggestionsCall?.enqueue(object : Callback<FoodItemSuggestions> {
                override fun onResponse(call: Call<FoodItemSuggestions>, response: Response<FoodItemSuggestions>) {
                    if (response.isSuccessful) {
                        // A successful response with a null body becomes an empty list, and
                        // setSuggestions then hides the panel.
                        var suggestions = response.body()?.foods ?: listOf()
                        // Filtering applies only when the stored client identifier equals this
                        // fixed value; every other client gets the unfiltered list.
                        if (clientID != null && clientID == 406958) {
                            // For this client, drop items that use the generic
                            // Nutritionix placeholder thumbnail
                            suggestions = suggestions.filter { s ->
                                s.photo.thumb != "https://d2eawub7utcl6.cloudfront.net/images/nix-apple-grey.png" }
                        }
                        // Retrofit runs callbacks on the Android main thread, which the .value
                        // writes in setSuggestions need. An unsuccessful response changes nothing.
                        setSuggestions(suggestions)
                    }
                }

                override fun onFailure(call: Call<FoodItemSuggestions>, t: Throwable) {
                    // Failures leave the current suggestions unchanged
                }
            })
        } else {
            // An empty or blank query drops any call still running and hides the suggestion list.
            this.suggestionsCall?.cancel()
            setSuggestions(listOf())
        }
    }

    /**
     * Calls the Nutritionix API to search the database for the provided query
     */
    fun searchForFoodItems(query: String) {
        // The term is stored before the blank check, so clearing the box also resets the term that
        // setSearchResults tests.
        searchTerm = query
        if (query.isNotEmpty() && !query.isBlank()) {
            val ids = UserPreferences().getIdentifiers()
            val clientID = ids?.client

            // Loading shows until setSearchResults runs. Every path reaches it: a cancelled call
            // through the newer or cleared query that cancelled it.
            displaySearchLoadingResults.value = View.VISIBLE
            displaySearchNoResults.value = View.GONE

            // Cancel any earlier search call
            this.searchCall?.cancel()

            searchCall = nixApi.getFoodItemSearch(
                query)
            searchCall?.enqueue(object : Callback<FoodItemSearchResults> {
                override fun onResponse(call: Call<FoodItemSearchResults>, response: Response<FoodItemSearchResults>) {
                    if (response.isSuccessful) {
                        val common = response.body()?.common ?: listOf()
                        val branded = response.body()?.branded ?: listOf()
                        // Common items come first, followed by branded ones, and the result keeps
                        // that order.
                        var foodItems = common + branded
                        if (clientID != null && clientID == 406958) {
                            // For this client, drop items that use the generic
                            // Nutritionix placeholder thumbnail
                            foodItems = foodItems.filter { s ->
                                s.photo.thumb != "https://d2eawub7utcl6.cloudfront.net/images/nix-apple-grey.png" }
                        }
                        setSearchResults(foodItems)
                    } else {
                        // An error status is treated as no matches; because the term here is
                        // non-blank, the no-results panel appears.
                        setSearchResults(listOf())
                    }
                }

                // A call cancelled by a newer or cleared query also ends here; it leaves the state
                // to that query.
                override fun onFailure(call: Call<FoodItemSearchResults>, t: Throwable) {
                    // A cancelled call is skipped because the query that cancelled it has already
                    // set, or will set, the results.
                    if (!call.isCanceled) setSearchResults(listOf())
                }
            })
        } else {
            // Drop any call still running, so its results don't show for a cleared box
            this.searchCall?.cancel()
            setSearchResults(listOf())
        }
    }

    /**
     * Add a common food item to the list
     */
    fun addFoodItem(item: FoodItemCommon) {
        // The current list is copied so the list already held by items is not changed in place,
        // and a new list is published.
        val items = this.items.value?.toMutableList() ?: mutableListOf()
        items.add(FoodDiaryFoodItemViewModel(FoodItem(item)))
        this.setFoodItems(items)
    }

    /**
     * Add a branded food item to the list
     */
    fun addFoodItem(item: FoodItemBranded) {
        val items = this.items.value?.toMutableList() ?: mutableListOf()
        items.add(FoodDiaryFoodItemViewModel(FoodItem(item)))
        this.setFoodItems(items)
    }

    /**
     * Add a generic suggestion to the list
     */
    fun addFoodItem(item: FoodItemSuggestion) {
        val items = this.items.value?.toMutableList() ?: mutableListOf()
        items.add(FoodDiaryFoodItemViewModel(FoodItem(item)))
        this.setFoodItems(items)
    }

    /**
     * Remove the View Model item from the list of items given
     */
    fun removeFoodItem(item: FoodDiaryFoodItemViewModel) {
        val items = this.items.value?.toMutableList() ?: mutableListOf()
        // indexOf compares with equals, so an item that is not in the list leaves the list and its
        // visibility untouched.
        val index = items.indexOf(item)
        if (index > -1) {
            items.remove(item)
            this.setFoodItems(items)
        }
    }

}
