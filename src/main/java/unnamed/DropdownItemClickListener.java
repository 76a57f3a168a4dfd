/*
 * Click handler for a Material auto-complete dropdown. It resolves the chosen item, passes it to
 * the text view's static helper a, forwards the click to the view's own listener, and then closes
 * the popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final MaterialAutoCompleteTextView textView;

    public DropdownItemClickListener(MaterialAutoCompleteTextView materialAutoCompleteTextView) {
        this.textView = materialAutoCompleteTextView;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        MaterialAutoCompleteTextView materialAutoCompleteTextView = this.textView;
        androidx.appcompat.widget.b0 popup = materialAutoCompleteTextView.c;
        // A negative position means the click came without a row index, so the popup's current
        // selection is used instead of the adapter.
        Object item = i < 0 ? popup.getSelectedItem() : materialAutoCompleteTextView.getAdapter().getItem(i);
        MaterialAutoCompleteTextView.a(materialAutoCompleteTextView, item);
        AdapterView.OnItemClickListener onItemClickListener = materialAutoCompleteTextView.getOnItemClickListener();
        if (onItemClickListener != null) {
            if (view == null || i < 0) {
                view = popup.getSelectedView();
                i = popup.getSelectedItemPosition();
                j = popup.getSelectedItemId();
            }
            // The listener receives the popup's list view as its parent, not the adapterView
            // passed in.
            onItemClickListener.onItemClick(popup.getListView(), view, i, j);
        }
        // Dismissal runs even when no listener is set.
        popup.dismiss();
    }
}
