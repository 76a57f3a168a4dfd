/*
 * Tells RecyclerView's DiffUtil how to compare ask options: item identity uses equals, while
 * content equality compares only the title strings.
 */
package net.galrevo.booking.ui.view.dialog;

import unnamed.BSAskOption;
import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<BSAskOption> {
    @Override
    public final boolean areItemsTheSame(BSAskOption bSAskOption, BSAskOption bSAskOption2) {
        return bSAskOption.equals(bSAskOption2);
    }

    @Override
    public final boolean areContentsTheSame(BSAskOption bSAskOption, BSAskOption bSAskOption2) {
        // A null title on the first option throws NullPointerException.
        return bSAskOption.title.equals(bSAskOption2.title);
    }
}
