/*
 * View binding that keeps only the root ConstraintLayout; the two ImageView arguments are accepted
 * but not stored.
 */
package unnamed;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemLayoutBinding {
    public final ConstraintLayout root;

    public ItemLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2) {
        this.root = constraintLayout;
    }
}
