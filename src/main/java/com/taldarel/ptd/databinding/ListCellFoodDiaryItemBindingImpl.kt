/*
 * Fills one food-diary cell once from a FoodDiaryFoodItemViewModel: the food's name and amount are
 * copied into their text views, with no observers.
 */
package com.taldarel.ptd.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.taldarel.ptd.BR
import com.taldarel.ptd.R
import taldarel.application.tracking.foodDiary.add.FoodDiaryFoodItemViewModel

/**
 * Binds list_cell_food_diary_item to its viewModel, a FoodDiaryFoodItemViewModel
 */
class ListCellFoodDiaryItemBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(root) {

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Ids other than BR.viewModel return false, leaving the cell's text unset.
        if (variableId != BR.viewModel) return false
        val viewModel = value as FoodDiaryFoodItemViewModel
        root.findViewById<TextView>(R.id.item).text = viewModel.item
        root.findViewById<TextView>(R.id.amount).text = viewModel.amount
        return true
    }
}
