/*
 * Row holder for the ask-options list: it hands the binding's root view to RecyclerView.ViewHolder
 * and keeps the binding and the owning adapter in final fields.
 */
package net.galrevo.booking.ui.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.galrevo.booking.databinding.ModelAskOptionBinding;

public final class AskOptionViewHolder extends RecyclerView.ViewHolder {
    public final BottomSheetAskOptions.AdapterAskOptions askOptions;
    /**
     * Gives direct access to the row's views.
     */
    public final ModelAskOptionBinding binding;

    public AskOptionViewHolder(BottomSheetAskOptions.AdapterAskOptions adapterAskOptions, ModelAskOptionBinding bankItemBinding) {
        super(bankItemBinding.getRoot());
        View root = bankItemBinding.getRoot();
        this.askOptions = adapterAskOptions;
        this.binding = bankItemBinding;
        root.getContext();
    }
}
