/*
 * Single click listener whose type picks one of three actions: forwarding to a SharedPartnerWidget
 * handler, toggling a text view, or forwarding a chip click to its ChipGroup. targetView and
 * payload are cast to the types that a branch expects only when a click arrives, so a mismatched
 * pair fails at click time with a ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import net.galrevo.booking.ui.view.customView.SharedPartnerWidget;
import net.galrevo.booking.utilModule.general.CommonExtensionsKt;
import net.galrevo.booking.utilModule.general.ViewExtensionsKt;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * 0 forwards to SharedPartnerWidget, 1 toggles the text, and any other value handles a chip
     * click.
     */
    public final int type;
    public final View targetView;
    public final Object payload;

    public MultiActionClickListener(int i, View view, Object obj) {
        this.type = i;
        this.targetView = view;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.payload;
        View obj2 = this.targetView;
        switch (i) {
            case 0:
                SharedPartnerWidget.onListenerClick((SharedPartnerWidget) obj2, (SharedPartnerListener) obj, view);
                break;
            case 1:
                // Toggles the text's visibility and turns the arrow icon to match
                TextView textView = (TextView) obj2;
                ImageView imageView = (ImageView) obj;
                // Visibility 0 is View.VISIBLE, so a shown text is hidden with the arrow set to
                // 180 degrees; a hidden or invisible text is shown with the arrow at 90.
                if (textView.getVisibility() == 0) {
                    CommonExtensionsKt.gone(textView);
                    imageView.setRotation(180.0f);
                    break;
                } else {
                    CommonExtensionsKt.visible(textView);
                    imageView.setRotation(90.0f);
                    break;
                }
            default:
                ViewExtensionsKt.onChipClick((ChipGroup) obj2, (Chip) obj, view);
                break;
        }
    }
}
