package taldarel.model

/**
 * A food that Nutritionix suggests for what the user has typed
 */
class FoodItemSuggestion(
    val food_name: String,
    val serving_qty: Double,
    val serving_unit: String,
    val photo: FoodItemPhoto)

/**
 * The foods that Nutritionix suggests for a query
 */
class FoodItemSuggestions(val foods: List<FoodItemSuggestion>?)
