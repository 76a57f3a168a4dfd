package net.galrevo.booking.compose.components.calculatorkeyboard

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import net.objecthunter.exp4j.ExpressionBuilder

fun calculateExpression(expression: String): String {
    return try {
        if (expression.isEmpty()) return ""
        val exp = ExpressionBuilder(expression).build()
        // kotlin.math.round sends ties to the even neighbour, so a result of 2.5 gives "2" and 3.5
        // gives "4". A parse or evaluation failure of any kind returns the literal "error", while
        // empty input returns "".
        kotlin.math.round(exp.evaluate()).toLong().toString()
    } catch (e: Exception) {
        "error"
    }
}

fun calculatorFunctions(key: String, text: String,onDismiss: () -> Unit): String {
    return when (key) {
        "=>" -> {
            onDismiss()
            text
        }
        "." -> {
            // Only the number being typed may hold a point. For "1.5+2" the segment is "2", so "."
            // is allowed.
            val lastSegment = text.split("+", "-", "*", "/").lastOrNull() ?: ""
            if (lastSegment.contains(".")) {
                text
            } else {
                // A point at the start or after an operator gets a leading zero: "" gives "0.",
                // and "3+" gives "3+0.".
                val newText = if (text.isEmpty()) "0." else if ("+-*/".contains(text.last())) "${text}0." else "$text."
                if (newText.isWithinLongLimit()) newText else text
            }
        }
        "*", "/", "+" -> {
            if (text.isEmpty() || "+-*/".contains(text.last())) {
                // A trailing operator is replaced only when the character before it is a digit or
                // point, so "3+" with "*" gives "3*", but "3*-" stays as it is. On empty text the
                // key is ignored, so an expression never starts with *, / or +.
                if (text.isNotEmpty() && text.length >= 2 && !"+-*/".contains(text[text.length - 2])) {
                    text.dropLast(1).plus(key)
                } else {
                    text
                }
            } else {
                // A dangling point is dropped before the operator, so "3." with "+" gives "3+".
                val cleanText = if (text.last() == '.') text.dropLast(1) else text
                cleanText.plus(key)
            }
        }
        "0", "000" -> {
            if (text.isEmpty() || text.last() in listOf('+', '-', '*', '/')) {
                text // Prevent appending 0 or 000 if text is empty or last is operator
            } else {
                val newText = text + key
                if (newText.isWithinLongLimit()) newText else text
            }
        }
        "⌫" -> if (text.isNotEmpty()) text.dropLast(1) else text
        "-" -> {
            // Minus replaces a trailing + or -, but after * or / it is appended to start a
            // negative operand: "3+" gives "3-", and "3*" gives "3*-".
            if (text.isNotEmpty() && "+-".contains(text.last())) {
                if (text.isNotEmpty()) text.dropLast(1).plus(key) else text
            } else {
                text.plus(key)
            }
        }
        else -> {
            val newText = text + key
            if (newText.isWithinLongLimit()) newText else text
        }
    }
}


fun formatCalculationText(input: String): String {
    val unformattedAmount = Regex("(?<![\\d.])\\d+").replace(input) { matchResult ->
        val numberFormat = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
        numberFormat.format(matchResult.value.toLong())
    }
    return unformattedAmount
}

/**
 * الگوریتم: رشته را از انتها می‌خوانیم تا آخرین نماد (رقمی یا غیر رقمی) را پیدا کنیم.
 * اگر آخرین نماد عددی نباشد (مثلاً همان . یا علامت عملگر باشد)، تمامی اعداد ورودی مجاز هستند.
 * اگر آخرین نماد عددی باشد، رشته از آخرین نماد غیر عددی (Index + 1) تا انتها استخراج می‌شود.
 * مثال:
 * 11_2_222-2222 -> اگر آخرین نماد رقمی باشد -> خروجی می‌شود `2222` (ورودی فقط آنجاست)
 * 11_2_222-2222. -> آخرین نماد `.` است -> آزاد و مجاز
 *
 * Rules:
 * 1. The value of the last digit segment must not exceed 99999999999999 (14 digits).
 */
fun String.isWithinLongLimit(): Boolean {
    var lastSegment = this
    var lastNonDigitIndex = -1

    // Parse from the end to find the last non-digit character
    for (i in this.lastIndex downTo 0) {
        if (!this[i].isDigit()) {
            lastNonDigitIndex = i
            break
        }
    }

    // The actual segment is the substring from the character AFTER the last non-digit to the end
    if (lastNonDigitIndex != -1) {
        // Digits after a decimal point count as their own segment, so "12.34" checks only "34".
        lastSegment = this.substring(lastNonDigitIndex + 1)
    }

    // If the segment is empty, it means the current segment hasn't started typing digits,
    // so it is free to type anything (1, ., -, etc.). Allow it.
    if (lastSegment.isEmpty()) return true

    // Too many digits for a Long throws, and that counts as over the limit.
    return try {
        val num = lastSegment.toLong()
        num <= 99999999999999L
    } catch (e: NumberFormatException) {
        // Fallback for extreme edge cases
        false
    }
}
