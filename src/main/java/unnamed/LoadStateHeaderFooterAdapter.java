/*
 * Shows at most one row, at position 0, and only while the load state is a LoadingState2 or a
 * LoadStateError. setLoadState changes the state and sends RecyclerView the notification that
 * matches the switch. The row is a LoadStateViewHolder bound to the current state.
 */
package unnamed;

import android.view.ViewGroup;

import net.galrevo.booking.ui.adapter.HeaderFooterLoadStateAdapter$LoadStateViewHolder;

public abstract class LoadStateHeaderFooterAdapter extends androidx.recyclerview.widget.i {
    public FlagHolder loadState;

    public final void setLoadState(FlagHolder loadState) {
        // An equal state returns early with no notification. Otherwise whether the row is shown
        // before and after picks the event: shown to hidden removes row 0, hidden to shown inserts
        // it, shown to shown (for example loading to error) changes it, and hidden to hidden sends
        // nothing. The field is updated only after notifying.
        if (!EqualityUtils.areEqual(this.loadState, loadState)) {
            FlagHolder flagHolder = this.loadState;
            boolean z = (flagHolder instanceof LoadingState2) || (flagHolder instanceof LoadStateError);
            boolean z2 = (loadState instanceof LoadingState2) || (loadState instanceof LoadStateError);
            if (z && !z2) {
                notifyItemRemoved(0);
            } else if (z2 && !z) {
                notifyItemInserted(0);
            } else if (z && z2) {
                notifyItemChanged(0);
            }
            this.loadState = loadState;
        }
    }

    @Override // androidx.recyclerview.widget.i
    public final int getItemCount() {
        FlagHolder flagHolder = this.loadState;
        return ((flagHolder instanceof LoadingState2) || (flagHolder instanceof LoadStateError)) ? 1 : 0;
    }

    @Override // androidx.recyclerview.widget.i
    public final androidx.recyclerview.widget.q onCreateViewHolder(ViewGroup parent, int i) {
        return new HeaderFooterLoadStateAdapter$LoadStateViewHolder(parent);
    }

    @Override // androidx.recyclerview.widget.i
    public final void onBindViewHolder(androidx.recyclerview.widget.q holder, int i) {
        ((HeaderFooterLoadStateAdapter$LoadStateViewHolder) holder).bind(this.loadState);
    }

    @Override // androidx.recyclerview.widget.i
    public final int getItemViewType(int i) {
        FlagHolder flagHolder = this.loadState;
        return (flagHolder instanceof LoadingState2) || (flagHolder instanceof LoadStateError) ? 0 : 0;
    }
}
