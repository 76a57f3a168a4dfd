package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.galrevo.booking.ui.adapter.AdapterTutorials;

public final class TutorialViewHolder extends RecyclerView.ViewHolder {
    public final CaptureRuntime binding;

    public TutorialViewHolder(AdapterTutorials adapter, CaptureRuntime binding) {
        // binding.root must be a ConstraintLayout, or this cast throws.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        // Clicks go through ClickListenerAdapter with case 10.
        this.itemView.setOnClickListener(new ClickListenerAdapter(10, this, adapter));
    }
}
