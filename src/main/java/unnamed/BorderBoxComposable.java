/*
 * Captures every argument of one TextFieldDefaults.BorderBox_nbWgWpA call so Compose can run it
 * again: invoke receives a Composer and replays the call with the stored values, then returns
 * Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.material.TextFieldDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BorderBoxComposable extends Lambda implements Function2 {
    public final TextFieldDefaults defaults;
    public final boolean enabled;
    public final boolean readOnly;
    public final InteractionsProvider interactionSource;
    public final TextStyleHolder2 colors;
    public final ybb shape;
    public final float borderWidth;
    public final float cornerRadius;
    /**
     * changedFlags and maskFlags are the bit masks handed back to BorderBox_nbWgWpA as its last
     * two arguments; maskFlags is passed on as stored, changedFlags is adjusted first.
     */
    public final int changedFlags;
    public final int maskFlags;

    public BorderBoxComposable(TextFieldDefaults defaults, boolean enabled, boolean readOnly, InteractionsProvider interactionSource, TextStyleHolder2 colors, ybb shape, float borderWidth, float cornerRadius, int changedFlags, int maskFlags) {
        super(2);
        this.defaults = defaults;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
        this.borderWidth = borderWidth;
        this.cornerRadius = cornerRadius;
        this.changedFlags = changedFlags;
        this.maskFlags = maskFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Sets the lowest bit of the captured flags before ComposeUtils.updateChangedFlags adjusts
        // them, so 0b100 goes in as 0b101.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        TextFieldDefaults textFieldDefaults = this.defaults;
        InteractionsProvider interactionsProvider = this.interactionSource;
        TextStyleHolder2 textStyleHolder = this.colors;
        ybb shape = this.shape;
        float borderWidth = this.borderWidth;
        float cornerRadius = this.cornerRadius;
        // The Composer passed to invoke is the only argument not captured at construction.
        textFieldDefaults.BorderBox_nbWgWpA(this.enabled, this.readOnly, interactionsProvider, textStyleHolder, shape, borderWidth, cornerRadius, composer, updateChangedFlags, this.maskFlags);
        return Unit.INSTANCE;
    }
}
