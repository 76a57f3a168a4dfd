/*
 * Converts the chip text field's elements (text segments, chips and line breaks) to and from a
 * JSON-shaped form. Serializing drops blank text and empty chips and writes type, id and text,
 * plus a removable flag for chips. Decoding reads a JSON array, fills chips with live values
 * through resolveChipValue, drops card chips that skipCardChip rejects, and returns the rebuilt
 * elements together with chips from DefaultChips.ids that were not restored. The settled variant
 * replaces only the partner and user names and does no card filtering.
 */
package net.galrevo.booking.compose.components.customTextField.chipTextFiled

import androidx.compose.ui.text.input.TextFieldValue

import java.util.Objects

import org.json.JSONArray
import org.json.JSONObject

import unnamed.ChipSegment
import unnamed.DefaultChips
import unnamed.InputElement
import unnamed.NewLine
import unnamed.TextSegment
import unnamed.hasText
import net.galrevo.booking.ui.viewModel.SummaryType as AccountStatus

/**
 * Serialize inputElements to a list of maps for JSON.
 */
fun inputElementsToJson(elements: List<InputElement>): List<Map<String, Any?>> {
    // A text segment is dropped only if it is all whitespace, and a kept one is not trimmed, so "
    // hi " is stored as "  hi ". The when has no else branch, so it compiles only while these
    // three types cover every InputElement.
    return elements.filter {
        when (it) {
            is TextSegment -> it.value.text.trim().isNotEmpty()
            is ChipSegment -> it.text.isNotEmpty()
            is NewLine -> true
        }
    }.map { element ->
        when (element) {
            is TextSegment -> mapOf(
                "type" to element.type,
                "id" to element.id,
                "text" to element.value.text,
            )

            is ChipSegment -> mapOf(
                "type" to element.type,
                "id" to element.id,
                "text" to element.text,
                "removable" to element.removable,
            )

            is NewLine -> mapOf(
                "type" to element.type,
                "id" to element.id
            )
        }
    }
}

/**
 * Joins the elements into a single string; each new line element becomes a line break.
 */
fun joinElementsToString(elements: List<InputElement>): StringBuilder {
    // Text and chip values are each followed by one space and a new line adds none, so [Text "Hi",
    // Chip "Ali", NewLine] gives "Hi Ali \n", with a space before the break.
    val builder = StringBuilder()
    for (element in elements) {
        when (element) {
            is TextSegment -> {
                val text = element.value.text
                builder.append(text)
                builder.append(" ")
            }
            is ChipSegment -> {
                val chip = element.text
                builder.append(chip)
                builder.append(" ")
            }
            is NewLine -> {
                builder.append("\n")
            }
        }
    }
    return builder
}

/**
 * Decode JSON list → inputElements + missingChips.
 * missingChips holds the known chips that the JSON lacks and that have a value.
 */
fun jsonToInputElements(
    json: String,
    partnerName: String,
    status: AccountStatus,
    userName: String,
    balance: String,
    cardNumber: String?,
    ownerName: String?,
    cardIban: String?
): Pair<List<InputElement>, List<ChipSegment>> {
    // A malformed string makes JSONArray throw JSONException, which is not caught here and reaches
    // the caller.
    val restored = JSONArray(json)
    val inputElements = mutableListOf<InputElement>()

    for (i in 0 until restored.length()) {
        val element = restored.getJSONObject(i)
        // A missing or unknown type matches no branch below, so that entry is dropped without
        // notice.
        val type = element.optString("type")
        val id = element.optString("id")
        // The null default keeps text null when the key is absent, so resolveChipValue gets no
        // fallback for unknown chip ids.
        val text = element.optString("text", null)
        // Entries stored without the flag come back as removable.
        val removable = element.optBoolean("removable", true)

        // Card chips are skipped for a CREDITOR or when their card data is missing.
        if (skipCardChip(id, cardNumber, cardIban, ownerName, status)) continue

        when (type) {
            "TextSegment" -> {
                inputElements.add(
                    TextSegment(
                        id = id,
                        value = TextFieldValue(text ?: ""),
                        type = "TextSegment"
                    )
                )
            }

            "NewLine" -> {
                inputElements.add(
                    NewLine(
                        id = id,
                    )
                )
            }

            "ChipSegment" -> {
                // Known ids take the current value passed in and ignore the stored text; only
                // unknown ids keep the stored text.
                val replacement = resolveChipValue(
                    id, partnerName, status, userName, balance, cardNumber, ownerName, cardIban,
                    fallback = text
                )
                // A known chip whose current value is null, or for which hasText is false, is left
                // out even if the JSON held text for it.
                if (replacement?.hasText() == true) {
                    inputElements.add(
                        ChipSegment(
                            id = id,
                            text = replacement,
                            type = "ChipSegment",
                            removable = removable
                        )
                    )
                }
            }
        }
    }

    // Add missing chips to the placeholder list
    val restoredIds = inputElements.map { it.id }.toSet()

    // Here only null is checked, not hasText, so an empty current value still yields a missing
    // chip, unlike the restore check above.
    val missingChips = mutableListOf<ChipSegment>()
    for (id in DefaultChips.ids) {
        // Skip card chips that must not be shown.
        if (skipCardChip(id, cardNumber, cardIban, ownerName, status)) continue
        // Ids come from every restored element. A chip dropped at the hasText check is not in the
        // set, so it can come back here as a missing chip with its current value.
        if (id in restoredIds) continue // Already included

        val replacement = resolveChipValue(id, partnerName, status, userName, balance, cardNumber, ownerName, cardIban, null)
        if (replacement != null) {
            missingChips.add(
                ChipSegment(
                    id = id,
                    text = replacement,
                )
            )
        }
    }

    return inputElements to missingChips
}

/**
 * Decode already-settled instructions → inputElements + missingChips.
 *
 * `partnerName` and `userName` chips take the given names; other chips keep their stored text.
 * Card chips are not checked here, and only the partner and user chips are added as missing chips.
 */
fun jsonToSettledInputElements(
    json: String,
    partnerName: String,
    userName: String,
): Pair<List<InputElement>, List<ChipSegment>> {
    // No status or card data is taken, so stored card chips are restored as saved.
    val restored = JSONArray(json)
    val inputElements = mutableListOf<InputElement>()

    for (i in 0 until restored.length()) {
        val element = restored.getJSONObject(i)
        val type = element.optString("type")
        val id = element.optString("id")
        val text = element.optString("text", null)
        val removable = element.optBoolean("removable", true)

        when (type) {
            "TextSegment" -> inputElements.add(
                TextSegment(
                    id = Objects.requireNonNull(id),
                    value = TextFieldValue(text ?: ""),
                    type = "TextSegment",
                )
            )

            "NewLine" -> inputElements.add(
                NewLine(
                    id = Objects.requireNonNull(id),
                )
            )

            "ChipSegment" -> {
                // Partner and user chips take the given names; any other chip keeps its stored text.
                val replacement = when {
                    // These two chips take the given names whatever text was stored; for example,
                    // a stored partner chip "Old" becomes partnerName.
                    id == "partnerName" -> partnerName
                    id == "userName" -> userName
                    else -> text
                }
                // A null replacement happens only for a non-name chip stored without text; such a
                // chip, or one for which hasText is false, is dropped.
                if (replacement != null && replacement.hasText()) {
                    inputElements.add(
                        ChipSegment(
                            id = Objects.requireNonNull(id),
                            text = replacement,
                            type = "ChipSegment",
                            removable = removable,
                        )
                    )
                }
            }
        }
    }

    // Add the missing partner and user chips.
    val restoredIds = inputElements.map { it.id }.toSet()

    val missingChips = mutableListOf<ChipSegment>()
    for (id in DefaultChips.ids) {
        // Only partnerName and userName can become missing chips here, and only when
        // DefaultChips.ids lists them and they were not restored.
        if (id in restoredIds) continue

        val replacement = when {
            id == "partnerName" -> partnerName
            id == "userName" -> userName
            // Other chips are not added.
            else -> null
        }
        if (replacement != null) {
            missingChips.add(
                ChipSegment(
                    id = id,
                    text = replacement,
                )
            )
        }
    }

    return inputElements to missingChips
}

private fun resolveChipValue(
    id: String,
    partnerName: String?,
    status: AccountStatus,
    userName: String?,
    balance: String?,
    cardNumber: String?,
    ownerName: String?,
    cardIban: String?,
    fallback: String?
): String? {
    // Card number and IBAN get a leading space (for example "6037" becomes " 6037"), and the owner
    // name gets a fixed Persian prefix. A null input stays null, so the caller drops or skips that
    // chip.
    return when (id) {
        "partnerName" -> partnerName
        "status" -> status.persianName
        "userName" -> userName
        "balance" -> balance
        "cardInfoNumber" -> cardNumber?.let { " $it" }
        "cardInfoName" -> ownerName?.let { "به نام $it" }
        "cardInfoIban" -> cardIban?.let { " $it" }
        else -> fallback
    }
}

/**
 * Returns whether a card-related chip is left out: always for a CREDITOR status,
 * otherwise when the card data it shows is missing.
 */
private fun skipCardChip(
    id: String,
    cardNumber: String?,
    cardIban: String?,
    ownerName: String?,
    status: AccountStatus
): Boolean {
    // For a CREDITOR, all four card ids are skipped even when their data is present.
    if (status == AccountStatus.CREDITOR) {
        return when (id) {
            "cardInfoNumber", "cardInfoNumberText", "cardInfoIban", "cardInfoName" -> true
            else -> false
        }
    }

    // In every other status, cardInfoNumberText depends on cardNumber just like cardInfoNumber
    // does, and an empty string counts as missing data, the same as null.
    return when (id) {
        "cardInfoNumber", "cardInfoNumberText" -> cardNumber.isNullOrEmpty()
        "cardInfoIban" -> cardIban.isNullOrEmpty()
        "cardInfoName" -> ownerName.isNullOrEmpty()
        else -> false
    }
}
