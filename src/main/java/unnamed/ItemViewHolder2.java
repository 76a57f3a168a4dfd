package unnamed;

import android.view.View;

/**
 * Adds nothing to BaseViewHolder; it passes the item view straight to the base constructor.
 */
public final class ItemViewHolder2 extends BaseViewHolder {
    public ItemViewHolder2(View view) {
        super(view);
    }
}
