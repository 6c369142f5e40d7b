/*
 * Exercises FoodDiaryAddMealViewModel against a local MockWebServer that both API base URLs point
 * at. Each test signs in through the preferences, builds the view model and queues responses. It
 * then drives Retrofit's main-thread callbacks by idling the Robolectric main looper, since
 * nothing else runs it. Requests are read back with take() to check method, path and form body,
 * while the view model's LiveData and the result callbacks show screen state, searches, saves and
 * deletes.
 */
package taldarel.application.tracking.foodDiary.add

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import taldarel.application.PtdApplication
import taldarel.model.FoodDiaryEntry
import taldarel.model.FoodItem
import taldarel.model.FoodItemBranded
import taldarel.model.FoodItemCommon
import taldarel.model.FoodItemPhoto
import taldarel.model.FoodItemSuggestion
import taldarel.networking.NetworkProvider
import taldarel.store.UserPreferences
import java.io.ByteArrayInputStream
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FoodDiaryAddMealViewModelTest {

    /**
     * There is a new server per test, as JUnit builds a new instance for each test method.
     */
    private val server = MockWebServer()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val placeholder = "https://d2eawub7utcl6.cloudfront.net/images/nix-apple-grey.png"
    private val entry = FoodDiaryEntry(42, listOf(FoodItem("apple", "1 medium")), "http://localhost/photos/42.jpg")
    /**
     * dismissed records the dismiss callback passed to the view model. result records the last
     * save or delete outcome and is reset to null before a second wait, so await sees the new one.
     */
    private var dismissed = false
    private var result: Result<Boolean>? = null

    @Before
    fun signIn() {
        // The server is started before signing in because the stored URLs carry the port it binds.
        server.start()
        signInAs(9)
    }

    @After
    fun stopServer() = server.shutdown()

    private fun signInAs(client: Int) {
        // commit() writes synchronously, so the settings are in place before a view model builds
        // its API clients; the trainer is always 7, which is why the paths read trainers/7.
        context.getSharedPreferences(PtdApplication.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putInt(UserPreferences.TRAINER_ID, 7).putInt(UserPreferences.CLIENT_ID, client)
            .putString(NetworkProvider.PTD_API_URL, server.url("/").toString())
            .putString(NetworkProvider.NUTRITIONIX_API_URL, server.url("/").toString())
            .commit()
    }

    /**
     * Idles once after construction, so anything queued on the main looper by then has run before
     * a test reads the view model.
     */
    private fun viewModel(entry: FoodDiaryEntry? = null) =
        FoodDiaryAddMealViewModel(entry, { dismissed = true }, {}).also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper, where Retrofit delivers its callbacks, until the condition holds */
    private fun await(condition: () -> Boolean) {
        // 500 rounds with a 10 ms sleep give a response roughly five seconds to arrive before the
        // test fails.
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun respond(code: Int, body: String = "{}") =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * takeRequest returns null after five seconds without a request, and the !! turns that into a
     * failure.
     */
    private fun take(): RecordedRequest = server.takeRequest(5, TimeUnit.SECONDS)!!

    /**
     * Builds one food's JSON with a quantity of 1 cup, giving each name its own thumbnail unless
     * one is passed in.
     */
    private fun food(name: String, thumb: String = "http://localhost/$name.jpg") =
        """{"food_name":"$name","serving_qty":1,"serving_unit":"cup","photo":{"thumb":"$thumb"}}"""

    /**
     * The three bytes 1, 2, 3 are what assertForm later looks for in a photo part.
     */
    private fun photoFile() = File(context.cacheDir, "meal.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

    @Test
    fun screenStateFollowsTheEntry() {
        val edited = viewModel(entry)
        // The shared entry has a food and a photo_url, so the list and the photo show and the
        // button offers removal.
        assertEquals(View.VISIBLE, edited.displayFoodItems.value)
        assertEquals(View.VISIBLE, edited.displayMealPhoto.value)
        assertEquals("Remove photo", edited.photoBtnLabel.value)

        val added = viewModel(FoodDiaryEntry(1, listOf(), ""))
        // An entry with no foods starts like the add screen.
        assertEquals(View.GONE, added.displayFoodItems.value)
        assertEquals(View.GONE, added.displayMealPhoto.value)
        assertEquals("Add photo", added.photoBtnLabel.value)
        assertEquals(View.GONE, added.displaySearchLoadingResults.value)
    }

    @Test
    fun setPhotoShowsAndHidesThePhoto() {
        val viewModel = viewModel()
        viewModel.setPhoto(Uri.fromFile(photoFile()))
        assertEquals(View.VISIBLE, viewModel.displayMealPhoto.value)
        assertEquals("Remove photo", viewModel.photoBtnLabel.value)

        // Setting null undoes a picked photo.
        viewModel.setPhoto(null)
        assertNull(viewModel.photo.value)
        assertEquals(View.GONE, viewModel.displayMealPhoto.value)
        assertEquals("Add photo", viewModel.photoBtnLabel.value)
    }

    @Test
    fun foodListAddsAndRemovesItems() {
        val viewModel = viewModel()
        viewModel.addFoodItem(FoodItemCommon("apple", 1.0, "medium", FoodItemPhoto("")))
        viewModel.addFoodItem(FoodItemBranded("rolled oats", "Quaker", 0.5, "cup", FoodItemPhoto("")))
        // Each of the three result types becomes one FoodItem: the branded one gains its brand in
        // front, and the quantities 1.0, 0.5 and 2.0 print as 1, 0.5 and 2.
        viewModel.addFoodItem(FoodItemSuggestion("banana", 2.0, "large", FoodItemPhoto("")))
        val items = viewModel.items.value!!
        assertEquals(listOf("apple", "Quaker rolled oats", "banana"), items.map { it.item })
        assertEquals(listOf("1 medium", "0.5 cup", "2 large"), items.map { it.amount })
        assertEquals(View.VISIBLE, viewModel.displayFoodItems.value)

        viewModel.removeFoodItem(items[1])
        assertEquals(listOf("apple", "banana"), viewModel.items.value!!.map { it.item })
        // items still holds the old list, so this removes an item that is already gone, which
        // leaves the two remaining.
        viewModel.removeFoodItem(items[1])
        assertEquals(2, viewModel.items.value!!.size)

        viewModel.setFoodItems(listOf())
        assertEquals(View.GONE, viewModel.displayFoodItems.value)
    }

    @Test
    fun suggestionsForTheTypedQuery() {
        val viewModel = viewModel()
        // For this client the placeholder thumbnail does not filter suggestions, so both foods are
        // kept.
        respond(200, """{"foods":[${food("apple")},${food("apple pie", placeholder)}]}""")
        viewModel.searchForSuggestions("app")
        val request = take()
        assertEquals("POST /natural/nutrients", "${request.method} ${request.path}")
        // The query goes out as a form-encoded POST field.
        assertEquals("query=app", request.body.readUtf8())
        await { viewModel.suggestions.value != null }
        assertEquals(listOf("apple", "apple pie"), viewModel.suggestions.value!!.map { it.food_name })
        assertEquals(View.VISIBLE, viewModel.displaySuggestions.value)

        // a failed call keeps what is shown
        respond(500)
        viewModel.searchForSuggestions("appl")
        take()
        // Thirty idle rounds give the failed response time to be delivered, since there is no new
        // value to await.
        repeat(30) { idle(); Thread.sleep(10) }
        assertEquals(2, viewModel.suggestions.value!!.size)

        // a blank query clears them without a call
        viewModel.searchForSuggestions("  ")
        assertEquals(listOf<Any>(), viewModel.suggestions.value)
        assertEquals(View.GONE, viewModel.displaySuggestions.value)
        // There are two requests in all, so the blank query sent none.
        assertEquals(2, server.requestCount)

        // clearing the query drops a call still running
        respond(200, """{"foods":[${food("apple")}]}""")
        viewModel.searchForSuggestions("apple")
        viewModel.searchForSuggestions("")
        // Fifty rounds let the dropped response arrive, and it must not bring the suggestions
        // back.
        repeat(50) { idle(); Thread.sleep(10) }
        assertEquals(View.GONE, viewModel.displaySuggestions.value)
    }

    @Test
    fun clientWithoutPlaceholderThumbnails() {
        // Signing in as this client makes the view model drop foods whose thumb is the
        // placeholder. Of apple and apple pie only apple remains, and of the two search results
        // only the branded rolled oats.
        signInAs(406958)
        val viewModel = viewModel()
        respond(200, """{"foods":[${food("apple")},${food("apple pie", placeholder)}]}""")
        viewModel.searchForSuggestions("app")
        await { viewModel.suggestions.value != null }
        assertEquals(listOf("apple"), viewModel.suggestions.value!!.map { it.food_name })

        respond(200, """{"common":[${food("oatmeal", placeholder)}],"branded":[${food("rolled oats")}]}""")
        viewModel.searchForFoodItems("oat")
        await { viewModel.searchResults.value != null }
        assertEquals(1, viewModel.searchResults.value!!.size)
    }

    @Test
    fun searchShowsCommonThenBrandedFoods() {
        val viewModel = viewModel()
        respond(200, """{"common":[${food("oatmeal")}],"branded":[${food("rolled oats")}]}""")
        viewModel.searchForFoodItems("oat")
        // The loading indicator shows as soon as the search starts, before any response.
        assertEquals(View.VISIBLE, viewModel.displaySearchLoadingResults.value)
        assertEquals("GET /search/instant?query=oat", take().let { "${it.method} ${it.path}" })
        await { viewModel.searchResults.value != null }
        val results = viewModel.searchResults.value!!
        // Common foods come before branded ones in the merged list.
        assertTrue(results[0] is FoodItemCommon && results[1] is FoodItemBranded)
        assertEquals(View.VISIBLE, viewModel.displaySearchResults.value)
        assertEquals(View.GONE, viewModel.displaySearchLoadingResults.value)
        assertEquals(View.GONE, viewModel.displaySearchNoResults.value)
    }

    @Test
    fun searchWithoutResults() {
        val viewModel = viewModel()
        respond(200, """{"common":[],"branded":[]}""")
        viewModel.searchForFoodItems("zzz")
        await { viewModel.searchResults.value != null }
        assertEquals(View.VISIBLE, viewModel.displaySearchNoResults.value)
        assertEquals(View.GONE, viewModel.displaySearchLoadingResults.value)

        // a failed call is a search that found nothing
        respond(500)
        viewModel.searchForFoodItems("oat")
        // searchResults is already set from the first search, so the wait is on the loading
        // indicator instead.
        await { viewModel.displaySearchLoadingResults.value == View.GONE }
        assertEquals(View.VISIBLE, viewModel.displaySearchNoResults.value)

        // nothing typed shows no "no results"
        viewModel.searchForFoodItems("")
        assertEquals(View.GONE, viewModel.displaySearchNoResults.value)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun onlyTheLatestSearchIsShown() {
        val viewModel = viewModel()
        // The dispatcher replaces queued responses. Every search returns one common food, but only
        // a path ending in =oat waits a second for its headers, so the o search answers at once
        // and the oat search answers late.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse()
                .setBody("""{"common":[${food("oatmeal")}],"branded":[]}""")
                .setHeadersDelay(if (request.path!!.endsWith("=oat")) 1000 else 0, TimeUnit.MILLISECONDS)
        }
        // the call that a newer query cancels ends neither the loading nor the search
        viewModel.searchForFoodItems("o")
        viewModel.searchForFoodItems("oat")
        // After about 300 ms the slow oat call is still out, so loading must still show and
        // no-results must stay hidden.
        repeat(30) { idle(); Thread.sleep(10) }
        assertEquals(View.VISIBLE, viewModel.displaySearchLoadingResults.value)
        assertEquals(View.GONE, viewModel.displaySearchNoResults.value)
        // Once the delayed oat response lands, its result is shown.
        await { viewModel.displaySearchResults.value == View.VISIBLE }

        // clearing the box drops a call still running
        viewModel.searchForFoodItems("oatmeal")
        viewModel.searchForFoodItems("")
        // oatmeal is not delayed, yet fifty rounds later the cleared box must still show an empty,
        // hidden list.
        repeat(50) { idle(); Thread.sleep(10) }
        assertEquals(listOf<Any>(), viewModel.searchResults.value)
        assertEquals(View.GONE, viewModel.displaySearchResults.value)
    }

    private fun save(viewModel: FoodDiaryAddMealViewModel): RecordedRequest {
        // Saves with the name Lunch and the description At work, waits for the callback and only
        // then reads the request.
        viewModel.saveFoodDiaryEntry(context, "2026-12-16", "Lunch", "At work") { result = it }
        await { result != null }
        return take()
    }

    private fun assertForm(request: RecordedRequest, photo: Boolean) {
        val body = request.body.readUtf8()
        // Every save must arrive as multipart/form-data with the name, description and food_items
        // parts; food_items is the JSON list of item and amount.
        assertTrue(request.getHeader("Content-Type")!!.startsWith("multipart/form-data"))
        for (part in listOf("name=\"name\"", "Lunch", "name=\"description\"", "At work",
                "name=\"food_items\"", """[{"item":"apple","amount":"1 medium"}]""")) {
            assertTrue(part, body.contains(part))
        }
        // A photo part must be named food_diary_photo, have a filename starting with fd_ and carry
        // the bytes 1, 2, 3; with no photo, none of this may appear.
        assertEquals(photo, body.contains("name=\"food_diary_photo\"; filename=\"fd_") && body.contains("\u0001\u0002\u0003"))
    }

    @Test
    fun savesANewEntryWithAndWithoutAPhoto() {
        // A view model with no entry creates: a POST with no entry id, then success with true and
        // a dismissed screen.
        val viewModel = viewModel()
        viewModel.setFoodItems(listOf(FoodDiaryFoodItemViewModel(FoodItem("apple", "1 medium"))))
        respond(200)
        val request = save(viewModel)
        assertEquals("POST /trainers/7/clients/9/food-diary/2026-12-16/entries", "${request.method} ${request.path}")
        assertForm(request, photo = false)
        assertTrue(result!!.getOrThrow() && dismissed)

        // a picked photo is read from its provider, and the stream is closed
        var closed = false
        val photo = Uri.parse("content://media/external/images/media/1")
        // registerInputStream serves the content URI from memory; the overridden close only sets
        // the flag checked below.
        shadowOf(context.contentResolver).registerInputStream(photo, object : ByteArrayInputStream(byteArrayOf(1, 2, 3)) {
            override fun close() { closed = true }
        })
        viewModel.setPhoto(photo)
        respond(200)
        result = null
        // The same view model saves again, now with the photo part.
        assertForm(save(viewModel), photo = true)
        assertTrue(result!!.isSuccess && closed)
    }

    @Test
    fun aFailedSaveKeepsTheScreen() {
        respond(500)
        // A 500 response fails the result and leaves the screen open.
        save(viewModel())
        assertTrue(result!!.isFailure)
        assertFalse(dismissed)

        // a photo that can't be opened fails the save, and nothing is sent
        result = null
        val viewModel = viewModel()
        viewModel.setPhoto(Uri.fromFile(File(context.cacheDir, "missing.jpg")))
        viewModel.saveFoodDiaryEntry(context, "2026-12-16", "Lunch", "At work") { result = it }
        // There is no await here: the failure is reported before saveFoodDiaryEntry returns.
        assertTrue(result!!.isFailure)
        assertFalse(dismissed)
        // Only the earlier failed save reached the server.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun savesChangesToAnEntryWithAndWithoutAPhoto() {
        // With entry 42 the save is a PUT to that entry under the given date.
        val viewModel = viewModel(entry)
        viewModel.setFoodItems(entry.food_items!!.map { FoodDiaryFoodItemViewModel(it) })
        respond(200)
        val request = save(viewModel)
        assertEquals("PUT /trainers/7/clients/9/food-diary/2026-12-16/entries/42", "${request.method} ${request.path}")
        assertForm(request, photo = false)
        assertTrue(result!!.isSuccess && dismissed)

        // Picking a photo keeps the same PUT path and adds the photo part.
        viewModel.setPhoto(Uri.fromFile(photoFile()))
        respond(200)
        result = null
        val withPhoto = save(viewModel)
        assertEquals("/trainers/7/clients/9/food-diary/2026-12-16/entries/42", withPhoto.path)
        assertForm(withPhoto, photo = true)
    }

    @Test
    fun deletesAnEntry() {
        respond(200)
        // The delete path carries the trainer, client and entry id but no date, and success
        // dismisses the screen.
        viewModel(entry).deleteFoodDiaryEntry { result = it }
        await { result != null }
        assertEquals("DELETE /trainers/7/clients/9/food-diary/entries/42", take().let { "${it.method} ${it.path}" })
        assertTrue(result!!.isSuccess && dismissed)
    }
}
