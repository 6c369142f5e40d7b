/*
 * Launches FoodDiaryAddMealActivity under Robolectric and reads its views, once in add mode and
 * once with an entry passed as JSON. This checks that what the screen shows comes from the intent
 * through the view model and the binding.
 */
package taldarel.application.tracking.foodDiary.add

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.taldarel.ptd.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FoodDiaryAddMealActivityTest {

    /**
     * setup() drives the activity through create, start and resume, so onCreate has bound the
     * layout before any view is read.
     */
    private fun start(intent: Intent) =
        Robolectric.buildActivity(FoodDiaryAddMealActivity::class.java, intent).setup().get()

    @Test
    fun opensTheAddMealScreenBoundToItsViewModel() {
        val activity = start(Intent(RuntimeEnvironment.getApplication(), FoodDiaryAddMealActivity::class.java))

        assertEquals("Add photo", activity.findViewById<Button>(R.id.photo_button).text)
        // With no entry, every optional part of the screen starts hidden.
        for (id in listOf(R.id.meal_photo, R.id.food_items, R.id.suggestions, R.id.search_results,
                R.id.search_no_results, R.id.search_loading)) {
            assertEquals(View.GONE, activity.findViewById<View>(id).visibility)
        }
    }

    @Test
    fun opensAnEntryForEditing() {
        // Gson fills FoodDiaryEntry from these keys. The photo_url makes the photo show and the
        // button offer removal, and the two foods become two cells in order.
        val entry = """{"id":42,"photo_url":"http://localhost/photos/42.jpg",
            "food_items":[{"item":"apple","amount":"1 medium"},{"item":"oatmeal","amount":"0.5 cup"}]}"""
        val activity = start(Intent(RuntimeEnvironment.getApplication(), FoodDiaryAddMealActivity::class.java)
            .putExtra(FoodDiaryAddMealActivity.EXTRA_ENTRY, entry))

        assertEquals("Remove photo", activity.findViewById<Button>(R.id.photo_button).text)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.meal_photo).visibility)
        val list = activity.findViewById<LinearLayout>(R.id.food_items)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(2, list.childCount)
        assertEquals("oatmeal", list.getChildAt(1).findViewById<TextView>(R.id.item).text)
        // The amount text reaches the cell as given, not reformatted.
        assertEquals("0.5 cup", list.getChildAt(1).findViewById<TextView>(R.id.amount).text)
    }
}
