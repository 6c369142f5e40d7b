package taldarel.model

/**
 * A meal in the client's food diary, as the PTD server gives it
 */
class FoodDiaryEntry(
    val id: Int,
    val food_items: List<FoodItem>?,
    val photo_url: String?)
