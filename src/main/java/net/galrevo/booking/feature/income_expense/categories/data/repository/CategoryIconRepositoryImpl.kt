/*
 * Holds a fixed in-memory table that pairs icon names with drawable resources and looks icons up
 * by name.
 */
package net.galrevo.booking.feature.income_expense.categories.data.repository

import javax.inject.Inject
import net.galrevo.booking.R
import unnamed.CategoryItem

class CategoryIconRepositoryImpl @Inject constructor() {

    /**
     * getIcons returns the entries in this order. Lookup stops at the first exact name match, so a
     * repeated name would make later entries unreachable.
     */
    private val icons: List<CategoryItem> = listOf(
        CategoryItem("food_1", R.drawable.food_1),
        CategoryItem("food_2", R.drawable.food_2),
        CategoryItem("rent_1", R.drawable.rent_1),
        CategoryItem("rent_2", R.drawable.rent_2),
        CategoryItem("medicine_1", R.drawable.medicine_1),
        CategoryItem("shopping_1", R.drawable.shopping_1),
        CategoryItem("shopping_2", R.drawable.shopping_2),
        CategoryItem("investment_4", R.drawable.investment_4),
        CategoryItem("utility_bill_2", R.drawable.utility_bill_2),
        CategoryItem("investment_1", R.drawable.investment_1),
        CategoryItem("investment_3", R.drawable.investment_3),
        CategoryItem("utility_bill_1", R.drawable.utility_bill_1),
        CategoryItem("transportation_1", R.drawable.transportation_1),
        CategoryItem("wage_1", R.drawable.wage_1),
        CategoryItem("services_1", R.drawable.services_1),
        CategoryItem("etc_1", R.drawable.etc_1),
        CategoryItem("etc_2", R.drawable.etc_2),
        CategoryItem("etc_3", R.drawable.etc_3) 
    )

    /**
     * Returns the same list on every call without suspending; being suspend only means callers
     * must invoke it from a coroutine.
     */
    suspend fun getIcons(): List<CategoryItem> = icons

    /**
     * Matches names exactly and case-sensitively, and returns null when nothing matches, which the
     * view model replaces with a default icon.
     */
    fun getIconResByName(name: String): Int? {
        return icons.firstOrNull { it.name == name }?.icon
    }
}
