package unnamed

import androidx.annotation.DrawableRes

/**
 * One icon a user can give an income or expense category: the name stored with the category and
 * the drawable drawn for it.
 */
data class CategoryItem(val name: String, @DrawableRes val icon: Int)
