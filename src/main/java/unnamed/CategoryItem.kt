package unnamed

import androidx.annotation.DrawableRes

/** A category icon the user can pick: its stored name and its drawable. */
data class CategoryItem(val name: String, @DrawableRes val icon: Int)
