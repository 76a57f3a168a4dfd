package net.galrevo.booking.ui.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.BankItemBinding;

/**
 * Holds one option row's binding and its owning adapter. The binding's root becomes the item view.
 */
public final class AskOptionViewHolder extends RecyclerView.ViewHolder {
    public final BottomSheetAskOptions.AdapterAskOptions askOptions;
    public final BankItemBinding binding;

    public AskOptionViewHolder(BottomSheetAskOptions.AdapterAskOptions adapterAskOptions, BankItemBinding bankItemBinding) {
        super(bankItemBinding.root);
        View root = bankItemBinding.root;
        this.askOptions = adapterAskOptions;
        this.binding = bankItemBinding;
        root.getContext();
    }
}
