/*
 * Array adapter whose item IDs are their positions, and which tells list views those IDs are
 * stable.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class StableIdArrayAdapter extends ArrayAdapter {

    public StableIdArrayAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public final long getItemId(int i) {
        // The position is widened to long, e.g. position 3 gets ID 3.
        return i;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
