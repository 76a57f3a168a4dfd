/*
 * Answers two questions about laid-out text: the height of the line holding a character offset,
 * and whether a pointer position lies on selected text. The selection check maps the position to
 * the nearest offset and then confirms it against that character's bounding box.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

object TextLayoutHelper {

	fun lineHeightAtOffset(
		result: TextLayoutResult,
		offset: Int,
	): Float {
		// Negative offsets and empty text have no line, so the height is zero.
		if (offset < 0 || result.layoutInput.text.length == 0) {
			return 0F
		}
		// The line is clamped to the last line that can actually be shown.
		val currentLineNumber = minOf(
			result.multiParagraph.getLineForOffset(offset),
			minOf(
				result.multiParagraph.maxLines - 1,
				result.multiParagraph.lineCount - 1,
			),
		)
		if (offset > result.multiParagraph.getLineEnd(currentLineNumber, visibleEnd = false)) {
			return 0F
		}
		return result.multiParagraph.getLineHeight(currentLineNumber)
	}

	fun isOffsetInSelection(
		result: TextLayoutResult,
		position: Offset,
		selection: TextRange?,
	): Boolean {
		// A missing or collapsed selection can never contain the position.
		if (selection == null || selection.collapsed) return false
		val positionOffset = result.getOffsetForPosition(position)
		// The nearest offset may lie just after the touched glyph, so the previous character is
		// tried too; each candidate must be selected and its box must contain the position.
		return if (positionOffset in selection && isOffsetInBoundingBox(result, position, positionOffset)) {
			true
		} else positionOffset - 1 in selection && isOffsetInBoundingBox(
			result,
			position,
			positionOffset - 1,
		)
	}

	private fun isOffsetInBoundingBox(
		result: TextLayoutResult,
		position: Offset,
		offset: Int,
	) = result.getBoundingBox(offset).contains(position)
}
