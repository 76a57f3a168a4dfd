/*
 * Composable slot content for a Glide subcomposition that shows loading content, failure content
 * or the loaded image, depending on the scope's current state. The captured parameters and changed
 * flags come in through the constructor, and invoke uses the changed flags to decide whether the
 * whole body can be skipped before it picks a branch.
 */
package unnamed;

import java.util.Objects;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;

import com.bumptech.glide.integration.compose.GlideSubcompositionScopeImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class GlideImageSlotContent extends Lambda implements Function3 {

    public final Function2 $loadingContent;
    public final Function2 $failureContent;
    public final Alignment $alignment;
    public final ColorFilter $colorFilter;
    public final String $contentDescription;
    public final ContentScale $contentScale;
    public final float $alpha;
    public final Modifier $modifier;
    /**
     * Bit fields for the image parameters, taken from the caller; only selected ranges of these
     * bits are forwarded to Image.
     */
    public final int $$changed;

    public GlideImageSlotContent(
            Function2 loadingContent,
            Function2 failureContent,
            String contentDescription,
            Modifier modifier,
            Alignment alignment,
            ContentScale contentScale,
            float alpha,
            ColorFilter colorFilter,
            int changed) {
        super(3);
        this.$loadingContent = loadingContent;
        this.$failureContent = failureContent;

        this.$contentDescription = contentDescription;
        this.$modifier = modifier;
        this.$alignment = alignment;
        this.$contentScale = contentScale;
        this.$alpha = alpha;
        this.$colorFilter = colorFilter;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        GlideImageSlotContent1 scope = (GlideImageSlotContent1) scopeArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // Flags used only for the skip check; the trace receives the original value
        int dirty = changedFlags;
        // The composer is asked only when the caller left the scope's bits empty: 4 means the
        // scope changed and 2 means it did not.
        if ((changedFlags & 14) == 0) {
            dirty |= composer.changed(scope) ? 4 : 2;
        }
        // For example, changedFlags 0 with an unchanged scope gives dirty 2, and 2 & 91 is 2, not
        // 18, so the body runs; changedFlags 18 skips the composer check, and 18 & 91 is 18, so
        // the body is skipped when the composer is skipping.
        if ((dirty & 91) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1823704622, changedFlags, -1, "com.bumptech.glide.integration.compose.GlideImage.<anonymous> (GlideImage.kt:119)");
            }
            GlideSubcompositionScopeImpl glideSubcompositionScopeImpl = (GlideSubcompositionScopeImpl) scope;
            ImageSourceState state = glideSubcompositionScopeImpl.a;
            Function2 loadingContent = this.$loadingContent;
            // When the state is loading but loadingContent is null, control falls through to the
            // failure check and then to the image branch.
            if (Objects.equals(state, LoadingState3.loading) && loadingContent != null) {
                composer.startReplaceableGroup(-1111684313);
                loadingContent.invoke(composer, 0);
                composer.endReplaceableGroup();
            } else {
                Function2 failureContent = this.$failureContent;
                // Failure content wins only when it was supplied; without it, a failed state still
                // renders the image branch.
                if (Objects.equals(state, FailureState.failure) && failureContent != null) {
                    composer.startReplaceableGroup(-1111684206);
                    failureContent.invoke(composer, 0);
                    composer.endReplaceableGroup();

                } else {
                    // Each branch uses its own replaceable group key, so the composer can tell the
                    // three branches apart when the state switches between them.
                    composer.startReplaceableGroup(-1111684163);
                    Painter painter = glideSubcompositionScopeImpl.a();
                    int changed = this.$$changed;

                    // The painter comes from the scope each time this runs, and the changed
                    // argument passed to Image keeps selected bit ranges of $$changed and sets one
                    // fixed bit.
                    ImageKt.Image(painter, this.$contentDescription, this.$modifier, this.$alignment, this.$contentScale, this.$alpha, this.$colorFilter, composer, (changed & 112) | 8 | (changed & 896) | (changed & 7168) | (changed & 57344) | (changed & 458752) | (changed & 3670016), 0);
                    composer.endReplaceableGroup();
                }
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously composed content of this group unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
