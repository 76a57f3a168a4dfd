package unnamed;

import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The bill history rows' diff callback (AdapterBillHistory), moved out of ItemDiffCallback3's
 * kind 1, which does not compile.
 */
public final class HistoryDiffCallback extends DiffUtil.ItemCallback<HistoryItem> {
    @Override
    public final boolean areItemsTheSame(HistoryItem historyItem, HistoryItem historyItem2) {
        historyItem.getClass();
        historyItem2.getClass();
        return Objects.equals(historyItem.getId(), historyItem2.getId());
    }

    @Override
    public final boolean areContentsTheSame(HistoryItem historyItem, HistoryItem historyItem2) {
        historyItem.getClass();
        historyItem2.getClass();
        return historyItem.equals(historyItem2);
    }
}
