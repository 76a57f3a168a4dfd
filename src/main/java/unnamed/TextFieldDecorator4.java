/*
 * Supplies the decoration lambda for a Material text field: invoke receives the inner text field
 * content, a ComposeContext and change flags, and draws TextFieldDefaults' outlined decoration box
 * when kind is 0 or the filled one for any other kind. All styling, slot and state values are
 * captured in final fields at construction and passed unchanged to the decoration box on each
 * invocation. Both branches follow the same pattern: fill in whether the content changed, skip the
 * body when the composer allows, and wrap the drawing in trace start and end calls when tracing is
 * on.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldDecorator4 extends Lambda implements Function3 {
    public final OutlineShape visualTransformation;
    public final boolean isError;
    public final TextStyleHolder2 textStyle;
    public final boolean singleLine;
    public final InteractionTracker colors;
    public final Function2 placeholder;
    public final String value;
    public final Function2 trailingIcon;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final VisualTransformationHolder interactionSource;
    public final Function2 label;
    public final int kind;

    /**
     * The four Function2 slots are stored in order as leadingIcon, trailingIcon, label and
     * placeholder, direction goes to visualTransformation and textAlign to textStyle; super(3)
     * declares the three-argument arity.
     */
    public TextFieldDecorator4(final String value, final boolean enabled, final boolean isError, final VisualTransformationHolder interactionSource, final InteractionTracker colors, final boolean singleLine, final Function2 content, final Function2 content2, final Function2 content3, final Function2 content4, final OutlineShape direction, final TextStyleHolder2 textAlign, final int kind) {
        super(3);
        this.kind = kind;
        this.value = value;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.singleLine = singleLine;
        this.leadingIcon = content;
        this.trailingIcon = content2;
        this.label = content3;
        this.placeholder = content4;
        this.visualTransformation = direction;
        this.textStyle = textAlign;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        Unit result = null;
        switch (this.kind) {
            default: {
                final Function2 content = (Function2)o;
                final ComposeContext composer = (ComposeContext)o2;
                int intValue = ((Number)o3).intValue();
                // When both bits under mask 0x6 are clear, the flags are filled in from
                // composer.changedInstance: 4 is added if the content instance changed, 2 if not,
                // so flags 0 with unchanged content become 2.
                if ((intValue & 0x6) == 0x0) {
                    int n;
                    if (composer.changedInstance(content)) {
                        n = 4;
                    } else {
                        n = 2;
                    }
                    intValue |= n;
                }
                // shouldExecute gets false only when the bits under 0x13 equal exactly 0x12; with
                // flags 2 the masked value is 2, so the body runs.
                if (composer.shouldExecute((intValue & 0x13) != 0x12, intValue & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace events are recorded only while isTraceInProgress reports true,
                        // around the decoration box call.
                        ComposerKt.traceEventStart(989834338, intValue, -1, "androidx.compose.material.TextField.<anonymous> (TextField.kt:377)");
                    }
                    boolean enabled = this.enabled;
                    boolean singleLine = this.singleLine;
                    InteractionTracker colors = this.colors;
                    TextStyleHolder2 textStyle = this.textStyle;
                    OutlineShape visualTransformation = this.visualTransformation;
                    // The content's change flags are shifted left by three and masked with 0x70
                    // for the decoration box; flags 4 become 0x20.
                    TextFieldDefaults.INSTANCE.TextFieldDecorationBox(this.value, content, enabled, this.isError, this.interactionSource, colors, singleLine, this.leadingIcon, this.trailingIcon, this.label, this.placeholder, visualTransformation, textStyle, null, composer, intValue << 3 & 0x70, 24576, 8192);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    // When execution is skipped, skipToGroupEnd moves the composer past this group
                    // without drawing anything.
                    composer.skipToGroupEnd();
                }
                result = Unit.INSTANCE;
                break;
            }
            case 0: {
                final Function2 function2 = (Function2)o;
                final ComposeContext composer2 = (ComposeContext)o2;
                int intValue2 = ((Number)o3).intValue();
                if ((intValue2 & 0x6) == 0x0) {
                    intValue2 |= composer2.changedInstance(function2) ? 4 : 2;
                }
                if (composer2.shouldExecute((intValue2 & 0x13) != 0x12, intValue2 & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1710364390, intValue2, -1, "androidx.compose.material.OutlinedTextField.<anonymous> (OutlinedTextField.kt:383)");
                    }
                    final boolean enabled2 = this.enabled;
                    final boolean singleLine2 = this.singleLine;
                    final InteractionTracker colors2 = this.colors;
                    final TextStyleHolder2 textStyle2 = this.textStyle;
                    final OutlineShape visualTransformation2 = this.visualTransformation;
                    // The outlined box also receives a remembered composable lambda built from
                    // TextFieldContainer with the enabled, singleLine, colors, textStyle and
                    // visualTransformation values and kind 2.
                    final ComposableBlock rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1757478222, true, new TextFieldContainer(enabled2, singleLine2, colors2, textStyle2, visualTransformation2, 2), composer2, 54);
                    TextFieldDefaults.INSTANCE.OutlinedTextFieldDecorationBox(this.value, function2, enabled2, this.isError, this.interactionSource, colors2, singleLine2, this.leadingIcon, this.trailingIcon, this.label, this.placeholder, visualTransformation2, textStyle2, null, rememberComposableLambda, composer2, intValue2 << 3 & 0x70, 221184, 8192);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer2.skipToGroupEnd();
                }
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
