/*
 * The static spannableClass decides on each call which Editable type is built; clearing it
 * restores platform behavior for later calls.
 */
package unnamed;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

/**
 * Editable factory that builds a SpannableBuilder when a spannable class is set.
 */
public final class EmojiEditableFactory extends Editable.Factory {
    public static volatile EmojiEditableFactory instance;
    public static final Object lock = new Object();
    public static Class spannableClass;

    @Override
    public final Editable newEditable(CharSequence source) {
        // Reading the static once into a local means a change made on another thread between the
        // null check and the create call cannot pass null to SpannableBuilder.
        final Class spannableClass = EmojiEditableFactory.spannableClass;
        if (spannableClass != null) {
            return SpannableBuilder.create(spannableClass, source);
        }
        return super.newEditable(source);
    }
}
