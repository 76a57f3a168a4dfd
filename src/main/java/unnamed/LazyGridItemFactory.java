/*
 * Item provider for a Compose lazy grid that builds each measured item from per-item data supplied
 * by the measure pass, combined with grid-wide settings fixed at construction. The item provider,
 * measure scope and span count go to the superclass. The scope, state, orientation, reverse flag,
 * paddings and spacing are kept here for createItem.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator;

import java.util.List;

public final class LazyGridItemFactory extends LazyGridMeasuredItemProvider {
  public final GridMeasureScope measureScope;
  public final LazyGridState state;
  public final boolean isVertical;
  public final boolean reverseLayout;
  public final int beforeContentPadding;
  public final int afterContentPadding;
  public final long mainAxisSpacing;

  public LazyGridItemFactory(LazyGridItemProvider lazyGridItemProvider,
                             GridMeasureScope measureScope,
                             int spanCount,
                             LazyGridState state, boolean isVertical, boolean reverseLayout, int beforeContentPadding, int afterContentPadding, long mainAxisSpacing) {
        super(lazyGridItemProvider, measureScope, spanCount);
        this.measureScope = measureScope;
        this.state = state;
        this.isVertical = isVertical;
        this.reverseLayout = reverseLayout;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.mainAxisSpacing = mainAxisSpacing;
    }

  @Override
  public final LazyGridMeasuredItem createItem_O3s9Psw(int index, Object key, Object contentType, int row, int column, List placeables, long constraints, int span, int mainAxisSize) {
    // Layout direction and the item animator are read again on every call rather than stored, so
    // each item reflects the current scope and state.
    Direction layoutDirection = this.measureScope.getLayoutDirection();
    LazyLayoutItemAnimator<LazyGridMeasuredItem> animator = this.state.getItemAnimator$foundation();
    // Per-call values (index, key, row, column, placeables, constraints, span, mainAxisSize) are
    // interleaved with the stored fields in the order the LazyGridMeasuredItem constructor takes,
    // and the trailing null is passed as its last argument.
    return new LazyGridMeasuredItem(index, key, this.isVertical, row, column, this.reverseLayout, layoutDirection, this.beforeContentPadding, this.afterContentPadding, placeables, this.mainAxisSpacing, contentType, animator, constraints, span, mainAxisSize, null);
  }
}
