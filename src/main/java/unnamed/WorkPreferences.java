/*
 * Holds a Context, a SharedPreferences instance and two fixed key strings, "doNextWork" and
 * "goMainActivity", in a ViewModelBase subclass.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import net.galrevo.booking.server.ApiRepository;

public final class WorkPreferences extends ViewModelBase {
    public final Context context;
    public final SharedPreferences prefs;
    public final String doNextWorkKey;
    public final String goMainActivityKey;

    public WorkPreferences(Context context, ApiRepository repository, SharedPreferences prefs) {
        // A null prefs fails with NullPointerException before any field is set.
        prefs.getClass();
        this.context = context;
        this.prefs = prefs;
        this.doNextWorkKey = "doNextWork";
        this.goMainActivityKey = "goMainActivity";
    }

}
