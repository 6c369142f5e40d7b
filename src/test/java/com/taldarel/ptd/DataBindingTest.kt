/*
 * Checks the data-binding plumbing under Robolectric. It covers that every layout binds to the
 * class named after it, how DataBinderMapperImpl resolves tagged views, layout tags and variable
 * ids, and which library mappers it chains to. It also checks that the add-meal binding keeps its
 * views in step with a live FoodDiaryAddMealViewModel.
 */
package com.taldarel.ptd

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taldarel.application.tracking.foodDiary.add.FoodDiaryAddMealViewModel
import taldarel.application.tracking.foodDiary.add.FoodDiaryFoodItemViewModel
import taldarel.model.FoodItem

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    private val context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)
    private val mapper = DataBinderMapperImpl()

    @Test
    fun eachLayoutComesBackWithItsBinding() {
        val layouts = R.layout::class.java.fields
        // 46 is the number of layouts: the two with variables plus the 44 static ones, so a new
        // layout changes it.
        assertEquals(46, layouts.size)
        for (layout in layouts) {
            val binding: ViewDataBinding = DataBindingUtil.bind(inflater.inflate(layout.getInt(null), null))
            // fragment_food_diary_add_meal splits on underscores and each word is capitalised,
            // giving FragmentFoodDiaryAddMeal, so the expected class is
            // FragmentFoodDiaryAddMealBindingImpl.
            val name = layout.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            assertEquals("${name}BindingImpl", binding.javaClass.simpleName)
        }
    }

    @Test
    fun mapperRefusesViewsWithoutTheLayoutsTag() {
        val view = View(context)
        // An untagged view throws. A view tagged for another layout is rejected with
        // IllegalArgumentException. A layout id the mapper does not know gives null, and so does
        // the array overload.
        val untagged = assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, R.layout.fragment_forms) }
        assertEquals("view must have a tag", untagged.message)
        view.tag = "layout/fragment_programs_0"
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.fragment_forms) }
        assertNull(mapper.getDataBinder(null, view, android.R.layout.simple_list_item_1))
        assertNull(mapper.getDataBinder(null, arrayOf(view), R.layout.fragment_programs))
    }

    @Test
    fun mapperLooksUpTagsAndVariableNames() {
        assertEquals(R.layout.list_cell_food_diary_item, mapper.getLayoutId("layout/list_cell_food_diary_item_0"))
        // Only the _0 suffix resolves; other suffixes and null map to 0.
        assertEquals(0, mapper.getLayoutId("layout/list_cell_food_diary_item_1"))
        assertEquals(0, mapper.getLayoutId(null))
        // Ids past the last BR field, here 3, map to null.
        assertEquals(listOf("_all", "timerViewModel", "viewModel", null), (0..3).map { mapper.convertBrIdToString(it) })
    }

    @Test
    fun mapperHandsOnTheLibraryMappers() {
        val dependencies = mapper.collectDependencies()
        assertEquals(listOf("androidx.databinding.library.baseAdapters.DataBinderMapperImpl",
            "io.github.glailton.expandabletextview.DataBinderMapperImpl"), dependencies.map { it.javaClass.name })
        val library = dependencies[1]
        // The second library mapper itself depends only on the base adapters mapper, so that
        // mapper is reached twice through the tree.
        assertEquals(dependencies[0].javaClass, library.collectDependencies().single().javaClass)
        assertEquals("_all", library.convertBrIdToString(0))
        assertNull(library.getDataBinder(null, View(context), R.layout.fragment_forms))
    }

    @Test
    fun addMealScreenFollowsItsViewModel() {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_food_diary_add_meal, null, false)
        val viewModel = FoodDiaryAddMealViewModel(null, {}, {})
        // timerViewModel is refused, so only the second call subscribes the views.
        assertFalse(binding.setVariable(BR.timerViewModel, viewModel))
        assertTrue(binding.setVariable(BR.viewModel, viewModel))
        val list = binding.root.findViewById<LinearLayout>(R.id.food_items)

        viewModel.setFoodItems(listOf(FoodItem("apple", "1 medium"), FoodItem("banana", "2 large")).map { FoodDiaryFoodItemViewModel(it) })
        viewModel.setPhoto(Uri.parse("file:///meal.jpg"))
        assertEquals(View.VISIBLE, list.visibility)
        // The cells follow the list's order, one cell per item.
        assertEquals(listOf("apple", "banana"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.item).text })
        assertEquals("2 large", list.getChildAt(1).findViewById<TextView>(R.id.amount).text)
        assertEquals("Remove photo", binding.root.findViewById<Button>(R.id.photo_button).text)
        assertEquals(View.VISIBLE, binding.root.findViewById<View>(R.id.meal_photo).visibility)

        // Removing one item re-emits the list and the observer rebuilds the cells, leaving one; an
        // empty suggestions list hides the suggestions view.
        viewModel.removeFoodItem(viewModel.items.value!![0])
        viewModel.setSuggestions(listOf())
        assertEquals(1, list.childCount)
        assertEquals(View.GONE, binding.root.findViewById<View>(R.id.suggestions).visibility)
    }
}
