/*
 * Holds a path, a measure built on a new platform PathMeasure and a second path. All three are set
 * once in the constructor and never reassigned.
 */
package unnamed;

import android.graphics.PathMeasure;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPathMeasure;

public final class PathHolder {
    public final AndroidPath path;
    public final AndroidPathMeasure measure;
    public final AndroidPath tempPath;

    public PathHolder() {
        AndroidPath path = androidx.compose.ui.graphics.e.a();
        PathMeasure pathMeasure = new PathMeasure();
        AndroidPathMeasure pathMeasure2 = new AndroidPathMeasure(pathMeasure);
        AndroidPath path2 = androidx.compose.ui.graphics.e.a();
        this.path = path;
        this.measure = pathMeasure2;
        this.tempPath = path2;
    }
}
