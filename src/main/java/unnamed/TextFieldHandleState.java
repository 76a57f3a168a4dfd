/*
 * Immutable value describing a text-field selection handle. It records visibility, position as a
 * packed Offset, line height, text direction, and whether the handles have crossed. A shared
 * defaultState holds the hidden, unspecified-position, left-to-right case. equals, hashCode and
 * toString cover all five fields.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;

public final class TextFieldHandleState {
    public static final TextFieldHandleState defaultState;
    public final boolean visible;
    public final long position;
    public final float lineHeight;
    public final TextDirection direction;
    public final boolean handlesCrossed;

    static {
        Offset.Companion.getClass();
        // Offset.Unspecified together with line height 0 marks that no position applies while the
        // handle is hidden.
        defaultState = new TextFieldHandleState(false, Offset.Unspecified, 0f, TextDirection.Ltr, false);
    }

    public TextFieldHandleState(boolean visible, long position, float lineHeight, TextDirection direction, boolean handlesCrossed) {
        super();
        this.visible = visible;
        this.position = position;
        this.lineHeight = lineHeight;
        this.direction = direction;
        this.handlesCrossed = handlesCrossed;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        // Float.compare is used for lineHeight, so NaN equals NaN and 0.0 differs from -0.0,
        // unlike with ==.
        if((other instanceof TextFieldHandleState) && this.visible == ((TextFieldHandleState)other).visible && Offset.equals_impl0(this.position, ((TextFieldHandleState)other).position) && Float.compare(this.lineHeight, ((TextFieldHandleState)other).lineHeight) == 0 && this.direction == ((TextFieldHandleState)other).direction && this.handlesCrossed == ((TextFieldHandleState)other).handlesCrossed) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Chains with multiplier 31 in field order. visible and position come first, lineHeight
        // goes through RetrofitServiceFactory.hashFloat, and direction and handlesCrossed are
        // added last.
        return Boolean.hashCode(this.handlesCrossed) + (this.direction.hashCode() + RetrofitServiceFactory.hashFloat(this.lineHeight, (Boolean.hashCode(this.visible) * 0x1F + Offset.hashCode_impl(this.position)) * 0x1F, 0x1F)) * 0x1F;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TextFieldHandleState(visible=");
        builder.append(this.visible);
        builder.append(", position=");
        // Offset.toString_impl formats the packed long as coordinates rather than printing the raw
        // number.
        builder.append(Offset.toString_impl(this.position));
        builder.append(", lineHeight=");
        builder.append(this.lineHeight);
        builder.append(", direction=");
        builder.append(this.direction);
        builder.append(", handlesCrossed=");
        return HashCombiner2.appendAndClose(builder, this.handlesCrossed, ')');
    }
}
