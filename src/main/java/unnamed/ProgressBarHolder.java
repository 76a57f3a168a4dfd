/*
 * Holds a single ProgressBar reference that is fixed at construction.
 */
package unnamed;

import android.widget.ProgressBar;

public final class ProgressBarHolder {
    public final ProgressBar progressBar;

    public ProgressBarHolder(ProgressBar progressBar2) {
        this.progressBar = progressBar2;
    }
}
