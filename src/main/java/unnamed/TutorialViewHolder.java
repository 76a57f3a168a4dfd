/*
 * Row holder for the tutorials list that forwards row clicks to the adapter. The position is read
 * at click time, so the adapter sees the row's current place, which can be NO_POSITION while the
 * list is updating.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import net.galrevo.booking.ui.adapter.AdapterTutorials;

public final class TutorialViewHolder extends RecyclerView.ViewHolder {
    public final ItemTutorialBinding binding;

    public TutorialViewHolder(AdapterTutorials adapter, ItemTutorialBinding binding) {
        // The binding's root view becomes itemView.
        super(binding.getRoot());
        this.binding = binding;
        // A click opens or closes this row's tutorial.
        this.itemView.setOnClickListener(v -> adapter.handleItemClick(getBindingAdapterPosition()));
    }
}
