/*
 * Opens the add-meal screen. It first turns an optional JSON entry from the intent into a
 * FoodDiaryEntry, then builds the view model, binds the layout and hands the view model to it.
 */
package taldarel.application.tracking.foodDiary.add

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.gson.Gson
import com.taldarel.ptd.BR
import com.taldarel.ptd.R
import taldarel.model.FoodDiaryEntry

/**
 * The launcher: the add meal screen, or the edit meal screen when the intent carries an entry
 * (as JSON under EXTRA_ENTRY, the way the food diary hands one on)
 */
class FoodDiaryAddMealActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra the entry is null and the screen starts empty, in add mode.
        val entry = intent.getStringExtra(EXTRA_ENTRY)?.let { Gson().fromJson(it, FoodDiaryEntry::class.java) }
        val viewModel = FoodDiaryAddMealViewModel(entry, { finish() }, {})
        // A null food_items list leaves the view model's list untouched.
        entry?.food_items?.let { items -> viewModel.setFoodItems(items.map { FoodDiaryFoodItemViewModel(it) }) }
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.fragment_food_diary_add_meal)
        binding.setVariable(BR.viewModel, viewModel)
    }

    companion object {
        const val EXTRA_ENTRY = "entry"
    }
}
