/*
 * Content callback for the shared partner screens. It captures thirteen values at construction,
 * and each invoke passes them unchanged with the three call arguments to either the archive screen
 * body (kind 0) or the list's main content (any other kind). Both targets take the same argument
 * list, so one capture layout serves both screens and callers choose between them only through
 * kind.
 */
package unnamed;

import android.content.Context;

import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function3;

import net.galrevo.booking.compose.theme.GalrevoSpacing;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerArchiveKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerListKt;
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.SharedPartnerViewModel;

public final class SharedPartnerScreenLambda implements Function3 {
    /**
     * 0 selects the archive body; every other value, including negatives, selects the list
     * content.
     */
    public final int kind;
    public final ArchiveItemColors itemColors;
    public final SharedPartnerViewModel viewModel;
    public final LazyPagingItems pagingItems;
    public final RefreshIndicatorState refreshState;
    public final ValueWithSetter mutableValue;
    public final StateHolder stateHolder;
    public final Context context;
    public final AppTypography typography;
    public final GalrevoSpacing spacing;
    public final ThemeConfig themeConfig;
    /**
     * A further three-argument callback handed to the target untouched; this class never calls it.
     */
    public final Function3 content;
    public final boolean flag;
    public final String text;

    /**
     * Arguments are stored without checks, so a null capture reaches the target function as given.
     */
    public SharedPartnerScreenLambda(ArchiveItemColors itemColors, SharedPartnerViewModel viewModel, LazyPagingItems pagingItems, RefreshIndicatorState refreshState, ValueWithSetter mutableValue, StateHolder stateHolder, Context context, AppTypography typography, GalrevoSpacing spacing, ThemeConfig themeConfig, Function3 content, boolean flag, String text, int kind) {
        this.kind = kind;
        this.itemColors = itemColors;
        this.viewModel = viewModel;
        this.pagingItems = pagingItems;
        this.refreshState = refreshState;
        this.mutableValue = mutableValue;
        this.stateHolder = stateHolder;
        this.context = context;
        this.typography = typography;
        this.spacing = spacing;
        this.themeConfig = themeConfig;
        this.content = content;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final Object invoke(Object padding, Object composer, Object changed) {
        return switch (this.kind) {
            // Captures are passed in declaration order, followed by the call arguments. Adding a
            // capture means updating the fields, the constructor, both calls here and both target
            // functions together.
            case 0 -> SharedPartnerArchiveKt.renderScreenBody(
                this.itemColors,
                this.viewModel,
                this.pagingItems,
                this.refreshState,
                this.mutableValue,
                this.stateHolder,
                this.context,
                this.typography,
                this.spacing,
                this.themeConfig,
                this.content,
                this.flag,
                this.text,
                (ContentPadding) padding,
                (ComposerScope) composer,
                ((Integer) changed)
            );
            // Reached for any kind other than 0, with exactly the same argument list as the
            // archive branch.
            default -> SharedPartnerListKt.buildMainContent(
                this.itemColors,
                this.viewModel,
                this.pagingItems,
                this.refreshState,
                this.mutableValue,
                this.stateHolder,
                this.context,
                this.typography,
                this.spacing,
                this.themeConfig,
                this.content,
                this.flag,
                this.text,
                (ContentPadding) padding,
                (ComposerScope) composer,
                ((Integer) changed)
            );
        };
    }
}
