/*
 * List adapter whose displayed rows come from filteredItems, while allItems holds the full set for
 * text lookup. Both start as copies of the constructor list, and that list itself is also handed
 * to ArrayAdapter. Count, items, IDs and views all read filteredItems. updateItems replaces both
 * copies and notifies observers, and getFilter hands out an AdapterFilter tied to this adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.utilModule.general.StringUtilsKt;

public final class FilterableArrayAdapter extends ArrayAdapter<Object> {

    public final Context context;
    public final int layoutResource;
    public final List<Object> items;
    public final Function1<Object, String> textExtractor;
    public final Function2<View, Object, View> viewBinder;

    public final ArrayList<Object> filteredItems;
    public final ArrayList<Object> allItems;

    public FilterableArrayAdapter(
            Context context,
            int layoutResource,
            List<Object> items,
            Function1<Object, String> textExtractor,
            Function2<View, Object, View> viewBinder
    ) {
        super(context, layoutResource, items);
        this.context = context;
        this.layoutResource = layoutResource;
        this.items = items;
        this.textExtractor = textExtractor;
        this.viewBinder = viewBinder;

        filteredItems = new ArrayList<>(items);
        allItems = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // IDs are item hash codes, or 0 for null, so equal items share an ID.
        return filteredItems.get(position) != null ? filteredItems.get(position).hashCode() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The context must be an Activity, or this cast throws ClassCastException. Recycled
            // views skip inflation and go straight to the binder.
            convertView = ((Activity) context).getLayoutInflater().inflate(layoutResource, parent, false);
        }
        Object item = filteredItems.get(position);
        return viewBinder.invoke(convertView, item);
    }

    @Override
    public Filter getFilter() {
        // A new filter object is created on each call.
        return new AdapterFilter(this, 1);
    }

    public void updateItems(List<Object> newItems) {
        filteredItems.clear();
        filteredItems.addAll(newItems);
        allItems.clear();
        allItems.addAll(newItems);
        // Called after both lists are replaced, so attached views re-read the count and rows.
        notifyDataSetChanged();
    }

    // Case-insensitive match after converting Persian digits to English digits
    public Object findItemByText(String text) {
        // Searches allItems, not the filtered rows, and returns the first match or null. For
        // example, item text "ABC۱۲" matches the query "abc12"; Locale.ROOT keeps case folding
        // independent of the device locale.
        for (Object item : allItems) {
            String itemText = textExtractor.invoke(item);
            if (StringUtilsKt.replacePersianDigitsWithEnglishDigits(itemText)
                    .toLowerCase(Locale.ROOT)
                    .equals(StringUtilsKt.replacePersianDigitsWithEnglishDigits(text).toLowerCase(Locale.ROOT))) {
                return item;
            }
        }
        return null;
    }
}
