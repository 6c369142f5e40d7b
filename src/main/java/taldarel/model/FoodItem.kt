/*
 * Holds a food's name and serving text, built either from plain strings or from a search result or
 * suggestion.
 */
package taldarel.model

import java.text.DecimalFormat

/**
 * A food in a diary entry: what was eaten and how much
 */
class FoodItem(val item: String, val amount: String) {

    constructor(item: FoodItemCommon) : this(item.food_name, serving(item.serving_qty, item.serving_unit))

    constructor(item: FoodItemBranded) : this("${item.brand_name} ${item.food_name}", serving(item.serving_qty, item.serving_unit))

    constructor(item: FoodItemSuggestion) : this(item.food_name, serving(item.serving_qty, item.serving_unit))

    private companion object {
        // The pattern 0.## keeps up to two decimals and drops trailing zeros: 1.0 cup gives "1
        // cup" and 0.5 gives "0.5 cup".
        fun serving(qty: Double, unit: String) = "${DecimalFormat("0.##").format(qty)} $unit"
    }
}
