/*
 * Composable body that provides the stored alpha through ContentAlphaLocal and, inside that
 * provider, runs a remembered inner lambda built from the text style, content color holder and
 * content. It extends ArityLambda with arity 2 so it fits where a Function2 over a Composer and
 * changed flags is expected. When the composer skips, nothing is provided and the previous output
 * stays.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemTextStyleContent extends ArityLambda implements Function2 {
    public final float alpha;
    public final TextStyleSpec style;
    public final ContentColorHolder contentColor;
    public final Function2 content;

    public ListItemTextStyleContent(float alpha, TextStyleSpec style, ContentColorHolder contentColor, Function2 content) {
        super(2);
        this.alpha = alpha;
        this.style = style;
        this.contentColor = contentColor;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int $changed = ((Number) obj2).intValue();
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-830176860, $changed, -1, "androidx.compose.material.applyTextStyle.<anonymous> (ListItem.kt:439)");
            }
            ProvidedValue alphaValue = ContentAlphaLocal.LOCAL.provides(this.alpha);
            // Fields are copied into final locals, which the inner CompositionLambda then
            // captures.
            final ContentColorHolder contentColorHolder = this.contentColor;
            final Function2 content = this.content;
            final TextStyleSpec style = this.style;
            // rememberComposableLambda with a fixed key keeps one lambda instance across
            // recompositions and refreshes what it captures, so the provider is not handed a new
            // content object each time.
            CompositionLocalKt.CompositionLocalProvider(alphaValue,
                    ComposableLambdaKt.rememberComposableLambda(1665877604, true, new CompositionLambda(style, contentColorHolder, content, 3), composer, 54), composer,
                    ProvidedValue.$stable | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
