/*
 * Maps (i, i2) to an int according to kind. Kind 0 delegates to BasicSecureTextFieldKt.g with
 * source cast to StateHolder4; any other kind reads source as a RevealState.
 */
package unnamed;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;

public final class TextIndexMapper implements IndexMapper2 {

    public final int kind;
    public final Object source;

    public TextIndexMapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int map(int i, int i2) {
        int i3 = kind;
        Object obj = source;

        switch (i3) {
            case 0:
                return BasicSecureTextFieldKt.g((StateHolder4) obj, i, i2);
            default:
                final RevealState revealState = (RevealState) obj;
                // At the reveal codepoint index, i2 is returned unchanged; at any other index, the
                // char held in characterState is returned as its int code. For example, with
                // reveal index 3, i = 3 returns i2 and i = 2 returns the stored char.
                return i != revealState.revealInfo.getRevealCodepointIndex$foundation() ? ((Character) revealState.characterState.getValue()).charValue() : i2;
        }

    }
}
