/*
 * Holds one food's name and amount, copied once from a FoodItem, for a list cell to display.
 */
package taldarel.application.tracking.foodDiary.add

import androidx.lifecycle.ViewModel
import taldarel.model.FoodItem

/**
 * One food in the meal's list: what was eaten and how much
 */
class FoodDiaryFoodItemViewModel(foodItem: FoodItem) : ViewModel() {
    val item = foodItem.item
    val amount = foodItem.amount
}
