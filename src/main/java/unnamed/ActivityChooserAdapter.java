/*
 * List adapter over an ActivityChooserView that builds each row from the appcompat activity
 * chooser list item layout and then looks up the row's icon view. Row ids equal their positions,
 * every row reports view type 0, and three view types are declared.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.R;
import androidx.appcompat.widget.ActivityChooserView;

public final class ActivityChooserAdapter extends BaseAdapter {
    public final ActivityChooserView view;

    public ActivityChooserAdapter(final ActivityChooserView view) {
        this.view = view;
    }

    @Override
    public final int getCount() {
        throw null;
    }

    @Override
    public final Object getItem(final int n) {
        throw null;
    }

    @Override
    public final long getItemId(final int n) {
        return n;
    }

    @Override
    public final int getItemViewType(final int n) {
        return 0;
    }

    @Override
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        final ActivityChooserView view = this.view;
        // A recycled view is reused only when its id is R.id.list_item; a null view or one with
        // another id is replaced by a fresh row, inflated against the parent but not attached to
        // it.
        if (inflate == null || inflate.getId() != R.id.list_item) {
            inflate = LayoutInflater.from(((View) view).getContext()).inflate(R.layout.abc_activity_chooser_view_list_item, viewGroup, false);
        }
        ((View) view).getContext().getPackageManager();
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.icon);
        throw null;
    }

    @Override
    public final int getViewTypeCount() {
        // Android requires every getItemViewType result to lie below this count; the only value
        // returned here, 0, does.
        return 3;
    }
}
