package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.galrevo.booking.ui.adapter.AdapterJobTitleSelector;

public final class JobTitleViewHolder extends RecyclerView.ViewHolder {

    public final CanvasWrapper binding;
    public final AdapterJobTitleSelector selector;

    public JobTitleViewHolder(AdapterJobTitleSelector selector, CanvasWrapper binding) {
        // The binding root must be a ConstraintLayout, or the cast throws ClassCastException
        // before any field is set.
        super((ConstraintLayout) binding.root);
        this.selector = selector;
        this.binding = binding;
    }
}
