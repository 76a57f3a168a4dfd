/*
 * Finds the character range of a whole line before or after an offset, using lines from a
 * TextLayoutResult. layoutResult is lateinit and must be set before preceding or following runs.
 * Both methods pass getRange the start edge of a line and its end edge plus one. In a
 * left-to-right paragraph, getLineEdgeIndex gives lineStart for rtl and lineEnd - 1 for ltr.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

internal class TextLayoutLineIterator : AbstractTextSegment() {
    companion object {
        var instance: TextLayoutLineIterator? = null

        private val rtl = ResolvedTextDirection.Rtl
        private val ltr = ResolvedTextDirection.Ltr
    }

    lateinit var layoutResult: TextLayoutResult

    override fun preceding(offset: Int): IntArray? {
        if (text.isEmpty()) return null
        if (offset <= 0) return null
        var line: Int
        if (offset > text.length) {
            line = layoutResult.getLineForOffset(text.length)
        } else {
            line = layoutResult.getLineForOffset(offset)
            // Unless the offset sits just past the line's last character, that line is not
            // complete before the offset, so the line before it is used.
            if (offset != getLineEdgeIndex(line, ltr) + 1) {
                line--
            }
        }
        // The line becomes -1 when the offset falls inside the first line, giving null.
        return if (line < 0) null
        else getRange(getLineEdgeIndex(line, rtl), getLineEdgeIndex(line, ltr) + 1)
    }


    override fun following(offset: Int): IntArray? {
        if (text.isEmpty()) return null
        if (offset >= text.length) return null
        var line: Int
        if (offset < 0) {
            line = layoutResult.getLineForOffset(0)
        } else {
            line = layoutResult.getLineForOffset(offset)
            // An offset that is not at the line's first character moves on to the next line, which
            // is null past lineCount.
            if (offset != getLineEdgeIndex(line, rtl)) {
                line++
            }
        }
        return if (line >= layoutResult.lineCount) null
        else getRange(getLineEdgeIndex(line, rtl), getLineEdgeIndex(line, ltr) + 1)
    }

    /**
     * Return line edge index for specified direction. If specified direction differs from the
     * paragraph direction, this will return line start offset. Otherwise, this will return line
     * end offset minus 1.
     */
    fun getLineEdgeIndex(line: Int, direction: ResolvedTextDirection) =
        if (direction != layoutResult.getParagraphDirection(layoutResult.getLineStart(line))) {
            layoutResult.getLineStart(line)
        } else {
            layoutResult.getLineEnd(line) - 1
        }
}
