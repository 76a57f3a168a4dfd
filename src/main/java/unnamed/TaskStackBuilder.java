/*
 * Collects intents into an ordered back stack and launches them together. addIntent first inserts
 * the target's chain of parent activities, then appends the intent itself. startActivities needs
 * at least one intent, and if the batch launch is refused it launches only the last one.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable<Intent> {
    /**
     * Ordered from bottom to top; startActivities launches in this order.
     */
    public final ArrayList<Intent> intentList;
    public final Context context;

    public TaskStackBuilder(final Context context) {
        this.intentList = new ArrayList<>();
        this.context = context;
    }

    public final void addIntent(final Intent intent) {
        ComponentName component;
        // An intent without an explicit component is resolved through the package manager. If
        // nothing resolves, no parents are added, but the intent is still appended.
        if ((component = intent.getComponent()) == null) {
            component = intent.resolveActivity(this.context.getPackageManager());
        }
        if (component != null) {
            this.addParentStack(component);
        }
        this.intentList.add(intent);
    }

    public final void addParentStack(final ComponentName componentName) {
        final Context context = this.context;
        final ArrayList<Intent> intentList = this.intentList;
        // Each parent is inserted at the list size on entry, so each newly found ancestor goes
        // ahead of those found earlier. E.g. adding C, whose parent is B, whose parent is A, to an
        // empty list: B goes in at 0, then A at 0, giving [A, B], and addIntent then appends C.
        final int size = intentList.size();
        try {
            Intent parentActivityIntent = NavUtils.getParentActivityIntent(context, componentName);
            while (parentActivityIntent != null) {
                intentList.add(size, parentActivityIntent);
                parentActivityIntent = NavUtils.getParentActivityIntent(context, parentActivityIntent.getComponent());
            }
            return;
        } catch (PackageManager.NameNotFoundException ex) {
            // A component the package manager does not know is reported as
            // IllegalArgumentException.
            throw new IllegalArgumentException(ex);
        }
    }

    public final void startActivities() {
        final ArrayList<Intent> intentList = this.intentList;
        if (!intentList.isEmpty()) {
            final Intent[] array = intentList.toArray(new Intent[0]);
            // Only the first intent gets the extra flags, and on a copy, so the intent stored in
            // the list is unchanged.
            array[0] = new Intent(array[0]).addFlags(268484608);
            final Context context = this.context;
            if (ContextCompat.startActivities(context, array, null)) {
                return;
            }
            // When the batch launch returns false, only the top intent is started, as a copy with
            // its own flag.
            final Intent intent = new Intent(array[array.length - 1]);
            intent.addFlags(268435456);
            context.startActivity(intent);
            return;
        }
        throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
    }

    @Override
    public final Iterator<Intent> iterator() {
        // Returns the live list's iterator, so changing the list while iterating follows
        // ArrayList's fail-fast rules.
        return this.intentList.iterator();
    }
}
