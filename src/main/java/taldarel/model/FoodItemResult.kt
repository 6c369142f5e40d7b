/*
 * Models the Nutritionix search response. Common and branded foods share FoodItemResult, so both
 * can sit in one result list and expose a thumbnail photo. FoodItemSearchResults holds the two
 * lists, and Gson leaves either one null when the response omits it.
 */
package taldarel.model

/**
 * A Nutritionix search result: a common or a branded food
 */
interface FoodItemResult {
    val photo: FoodItemPhoto
}

/**
 * The photo Nutritionix gives with a food
 */
class FoodItemPhoto(val thumb: String)

/**
 * A common food from a Nutritionix search
 */
class FoodItemCommon(
    val food_name: String,
    val serving_qty: Double,
    val serving_unit: String,
    override val photo: FoodItemPhoto) : FoodItemResult

/**
 * A branded food from a Nutritionix search
 */
class FoodItemBranded(
    val food_name: String,
    val brand_name: String,
    val serving_qty: Double,
    val serving_unit: String,
    override val photo: FoodItemPhoto) : FoodItemResult

/**
 * The common and branded foods that a Nutritionix search finds
 */
class FoodItemSearchResults(
    val common: List<FoodItemCommon>?,
    val branded: List<FoodItemBranded>?)
