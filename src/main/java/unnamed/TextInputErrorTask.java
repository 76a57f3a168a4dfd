/*
 * Sets an error on the input field of a date text watcher and then calls the watcher's a method.
 * The error is the given time, formatted as a date and passed to String.format together with a
 * string field of the watcher. Mode 0 expects the persiandatepicker watcher class and formats with
 * CoreUtils.formatDate. Any other mode expects the Material one and uses
 * Exceptions.formatDateMillis.
 */
package unnamed;

import com.google.android.material.internal.TextWatcherAdapter;

/** Sets the formatted date error on the input field of the given date text watcher. */
public final class TextInputErrorTask implements Runnable {
    public final int mode;
    public final long millis;
    public final TextWatcherAdapter adapter;

    public TextInputErrorTask(TextWatcherAdapter adapter, long millis, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.millis = millis;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object watcher = this.adapter;
        long millis = this.millis;
        switch (mode) {
            case 0:
                ir.dravitix.persiandatepicker.datepicker.c persianWatcher = (ir.dravitix.persiandatepicker.datepicker.c) watcher;
                // Spaces in the date become char 160, a non-breaking space, so the date is not
                // split across lines in the error text.
                persianWatcher.c.setError(String.format(persianWatcher.v, CoreUtils.formatDate(millis).replace(' ', (char) 160)));
                persianWatcher.a();
                return;
            default:
                // The adapter is cast to the class that matches the mode, so a mismatch fails with
                // ClassCastException.
                com.google.android.material.datepicker.c materialWatcher = (com.google.android.material.datepicker.c) watcher;
                materialWatcher.c.setError(String.format(materialWatcher.w, Exceptions.formatDateMillis(millis).replace(' ', (char) 160)));
                materialWatcher.a();
                return;
        }
    }
}
