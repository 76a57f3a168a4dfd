/*
 * Declares ways to get a Company of window metrics from a Context or an Activity, or from platform
 * WindowMetrics and a density.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.WindowMetrics;

public interface WindowMetricsCalculator {

    Company currentWindowMetrics(Context context, DensityHelper positionUpdater);

    Company currentWindowMetrics(Activity activity, DensityHelper positionUpdater);

    Company translateWindowMetrics(WindowMetrics metrics, float density);
}
