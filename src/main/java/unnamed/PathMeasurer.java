package unnamed;

import android.graphics.PathMeasure;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPathMeasure;

public final class PathMeasurer {
    public final AndroidPath path;
    public final AndroidPathMeasure pathMeasure;
    public final AndroidPath tempPath;

    public PathMeasurer() {
        AndroidPath path = androidx.compose.ui.graphics.e.a();
        AndroidPathMeasure pathMeasure = new AndroidPathMeasure(new PathMeasure());
        AndroidPath path2 = androidx.compose.ui.graphics.e.a();

        this.path = path;
        this.pathMeasure = pathMeasure;
        this.tempPath = path2;
    }
}
