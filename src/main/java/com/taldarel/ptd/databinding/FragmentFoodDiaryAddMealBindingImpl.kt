/*
 * Wires the add-meal layout to a FoodDiaryAddMealViewModel by subscribing each view to one of the
 * view model's LiveData values, so later changes flow straight into the views. The visibility
 * flags, the photo button label, the photo and the food list each get their own observer. The food
 * list is rebuilt from scratch on every change, with one inflated cell binding per item.
 */
package com.taldarel.ptd.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.taldarel.ptd.BR
import com.taldarel.ptd.R
import taldarel.application.tracking.foodDiary.add.FoodDiaryAddMealViewModel

/**
 * Binds fragment_food_diary_add_meal to its viewModel, a FoodDiaryAddMealViewModel, and keeps its
 * views current as the view model's data change
 */
class FragmentFoodDiaryAddMealBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(root) {

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any other id, such as BR.timerViewModel, is refused with false and nothing is observed.
        if (variableId != BR.viewModel) return false
        val viewModel = value as FoodDiaryAddMealViewModel
        bindVisibility(R.id.food_items, viewModel.displayFoodItems)
        bindVisibility(R.id.suggestions, viewModel.displaySuggestions)
        bindVisibility(R.id.search_results, viewModel.displaySearchResults)
        bindVisibility(R.id.search_no_results, viewModel.displaySearchNoResults)
        bindVisibility(R.id.search_loading, viewModel.displaySearchLoadingResults)
        bindVisibility(R.id.meal_photo, viewModel.displayMealPhoto)
        viewModel.photoBtnLabel.observeForever { root.findViewById<Button>(R.id.photo_button).text = it }
        viewModel.photo.observeForever { root.findViewById<ImageView>(R.id.meal_photo).setImageURI(it) }
        viewModel.items.observeForever { items ->
            val list = root.findViewById<LinearLayout>(R.id.food_items)
            // Clearing first makes each emission replace the cells: a list of two items followed
            // by a list of one leaves exactly one cell.
            list.removeAllViews()
            for (item in items) {
                // attachToRoot is false so the cell is added only once, by addView below, after
                // its item is bound.
                val cell: ViewDataBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(list.context), R.layout.list_cell_food_diary_item, list, false)
                cell.setVariable(BR.viewModel, item)
                list.addView(cell.root)
            }
        }
        return true
    }

    private fun bindVisibility(viewId: Int, visibility: LiveData<Int>) {
        visibility.observeForever { root.findViewById<View>(viewId).visibility = it }
    }
}
