/*
 * Text span that applies a fixed letter spacing given in absolute units. It converts the spacing
 * to the em-based value TextPaint expects. The same conversion runs for measuring and drawing, so
 * layout matches what is rendered.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize();
        // The effective em size is text size times horizontal scale, so spacing 2 with size 20 and
        // scale 1 becomes 0.1 em. A zero em size leaves the paint unchanged instead of dividing by
        // zero.
        float f = textPaint.getTextScaleX() * textSize;
        if (f == 0.0f) {
            return;
        }
        textPaint.setLetterSpacing(letterSpacing / f);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize();
        float f = textPaint.getTextScaleX() * textSize;
        if (f == 0.0f) {
            return;
        }
        textPaint.setLetterSpacing(letterSpacing / f);
    }
}
