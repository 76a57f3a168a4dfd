/*
 * RecyclerView view holder whose item view is the binding's contentLayout, keeping the binding and
 * the owning selector adapter for later use.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.galrevo.booking.ui.adapter.AdapterJobTitleSelector;

public final class JobTitleViewHolder extends RecyclerView.ViewHolder {

    public final LayoutHolder binding;
    public final AdapterJobTitleSelector selector;

    public JobTitleViewHolder(AdapterJobTitleSelector selector, LayoutHolder binding) {
        // super needs the root view, so binding must be non-null here.
        super(binding.contentLayout);
        this.selector = selector;
        this.binding = binding;
    }
}
