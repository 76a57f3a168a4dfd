package net.galrevo.booking.ui.create_bill_invoice.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/**
 * Converts a Dp value to pixels using the given density
 */
fun dpToPx(density: Density, dp: Dp): Float = with(density) { dp.toPx() }

/**
 * Draws the outline text field background with rounded corners
 */
private fun DrawScope.drawOutlineBackground(density: Density) {
    val cornerRadiusDp = 8.dp
    val cornerRadius = dpToPx(density, cornerRadiusDp)

    // Add padding from top in DP
    val topPaddingDp = 8.dp
    // The top 8dp strip stays unpainted and the height shrinks by the same amount, so the rect
    // still ends at the bottom edge. At density 2, 8dp is 16px, so a 100px-tall field gets a rect
    // from y=16 with height 84.
    val topPadding = dpToPx(density, topPaddingDp)

    // Draw white background from topPadding to the bottom
    drawRoundRect(
        color = Color.White,
        topLeft = Offset(0f, topPadding),
        size = Size(size.width, size.height - topPadding),
        cornerRadius = CornerRadius(cornerRadius, cornerRadius)
    )
}

/**
 * Extracts error message from API response JSON
 */
fun extractMessage(jsonObject: JSONObject?): String? {
    // The "error" field holds JSON text that is parsed a second time. A missing or empty field, or
    // an empty message, gives null. Malformed inner JSON throws and also gives null.
    return try {
        val errorString = jsonObject?.optString("error")?.takeIf { it.isNotEmpty() }
        errorString?.let { JSONObject(it).optString("message").takeIf { it.isNotEmpty() } }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * The message of an error body as ErrorResult.message holds it: the same reading as above, of the
 * JSON that BaseApiResponse wraps such a body in.
 */
fun String?.extractMessage(): String? = this?.let { extractMessage(JSONObject().put("error", it)) }

/**
 * Modifier extension for white background in outline text fields
 */
@Composable
fun Modifier.outlineTextFieldWhiteBackground(
    density: Density = LocalDensity.current
): Modifier = this.drawBehind {
    // LocalDensity can only be read during composition, so it is read as the default argument and
    // captured by the draw lambda.
    drawOutlineBackground(density)
}

const val FOREIGN_NUMBER_ERROR = "فقط شماره تلفن ایران \n" +
        "شماره ای که انتخاب کرده\u200cاید، نمی تواند به عنوان شماره مشتری ثبت شود"
