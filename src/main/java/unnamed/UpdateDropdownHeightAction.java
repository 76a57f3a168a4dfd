package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.ExposedDropdownMenu_android;
import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.ui.unit.IntRect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateDropdownHeightAction extends Lambda implements Function0 {
   public final ViewHolder view;
   public final CompositionSource state;
   public final int maxHeightPx;
   public final ItemState layoutCallback;

   public UpdateDropdownHeightAction(ViewHolder view, CompositionSource state, int maxHeightPx, ItemState layoutCallback) {
      super(0);
      this.view = view;
      this.state = state;
      this.maxHeightPx = maxHeightPx;
      this.layoutCallback = layoutCallback;
   }

   public final Object invoke() {
      IntRect windowBounds = ExposedDropdownMenu_android.getWindowBounds(this.view.view);
      ScrollRequester scrollRequester = (ScrollRequester)this.state.value;
      HeightChangeCallback callback = new HeightChangeCallback(this.layoutCallback, 1);
      ExposedDropdownMenu_androidKt.updateHeight(windowBounds, scrollRequester, this.maxHeightPx, callback);
      return Unit.INSTANCE;
   }
}
