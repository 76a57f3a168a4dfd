/*
 * Exposes an androidx FullyDrawnReporter through a single getter.
 */
package unnamed;

import androidx.activity.FullyDrawnReporter;

public interface FullyDrawnReporterProvider {
    FullyDrawnReporter getFullyDrawnReporter();
}
