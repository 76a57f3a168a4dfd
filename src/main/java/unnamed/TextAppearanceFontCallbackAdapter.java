/*
 * Relays font-load results to one of two targets chosen by kind. Kind 0 refreshes a Chip when its
 * font arrives, and any other kind marks a TextDrawableHelper's text size dirty and notifies its
 * listener. The target is stored as Object and cast in each callback, so it must match the kind.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TextAppearanceFontCallbackAdapter extends TextAppearanceFontCallback {
    public final int kind;
    public final Object target;

    public TextAppearanceFontCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void markDirty(int i) {
    }

    @Override // com.google.android.material.resources.TextAppearanceFontCallback
    public final void onFontRetrievalFailed(int i) {
        // On failure a Chip is left as it is, while a helper is still marked dirty and notified,
        // as after an asynchronous load.
        switch (this.kind) {
            case 0:
                return;
            default:
                TextDrawableHelper textDrawableHelper = (TextDrawableHelper) this.target;
                textDrawableHelper.textSizeDirty = true;
                TextSizeChangeListener listener = (TextSizeChangeListener) textDrawableHelper.delegate.get();
                if (listener != null) {
                    listener.onTextSizeChange();
                    return;
                }
                return;
        }
    }

    @Override // com.google.android.material.resources.TextAppearanceFontCallback
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Sets the text again, taking chipDrawable.text when shouldDrawText is true, then
                // asks for a new layout and a redraw.
                Chip chip = (Chip) obj;
                ChipTextDrawable chipDrawable = chip.w;
                chip.setText(chipDrawable.shouldDrawText ? chipDrawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                TextDrawableHelper textDrawableHelper = (TextDrawableHelper) obj;
                // With z true, meaning the font was resolved synchronously, the helper is left
                // untouched.
                if (z) {
                    return;
                }
                textDrawableHelper.textSizeDirty = true;
                // No notification is sent when delegate yields no listener.
                TextSizeChangeListener listener = (TextSizeChangeListener) textDrawableHelper.delegate.get();
                if (listener != null) {
                    listener.onTextSizeChange();
                    return;
                }
                return;
        }
    }
}
