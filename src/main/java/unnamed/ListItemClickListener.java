/*
 * Handles item clicks on an AdapterView that must be a ListView; with any other parent type the
 * cast throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ListView listView = (ListView) parent;
    }
}
