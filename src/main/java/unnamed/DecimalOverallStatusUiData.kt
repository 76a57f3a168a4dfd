package unnamed

import androidx.compose.ui.graphics.Color

/** The decimal status card's data with its title and amount colours; separated splits the card in two. */
data class DecimalOverallStatusUiData(
    val overallStatusData: DecimalOverallStatusSubOne,
    val rightTitleColor: Color,
    val leftTitleColor: Color,
    val rightAmountColor: Color,
    val separated: Boolean,
)
