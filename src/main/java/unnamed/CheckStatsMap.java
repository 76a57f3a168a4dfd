/*
 * A map backed by its own HashMap that can report what share of its values are checked StreamState
 * objects.
 */
package unnamed;

import com.google.common.collect.ForwardingMap;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class CheckStatsMap extends ForwardingMap {
    public final HashMap entries = new HashMap();

    // share of entries whose state is checked, in percent
    public final double getCheckedPercentage() {
        HashMap entries = this.entries;
        // An empty map returns 0.0 instead of dividing by zero.
        if (entries.isEmpty()) {
            return 0.0;
        }
        int checked = 0;
        int total = 0;

        // Every value must be a StreamState or this loop throws ClassCastException.
        for (StreamState streamState : (Collection<StreamState>) entries.values()) {
            total++;
            if (streamState.isChecked()) {
                checked++;
            }
        }

        // For example 3 checked of 4 gives 3.0 / 4 * 100 = 75.0; the cast to double keeps the
        // fraction.
        return (double) checked / total * 100.0;
    }

    @Override
    public final Map delegate() {
        return this.entries;
    }
}
