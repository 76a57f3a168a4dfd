/*
 * Runnable bound to an AndroidComposeView: when run, it calls the view class's static a() for mode
 * 0 or its static b() for any other mode.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ViewDispatchRunnable implements Runnable {
    public final int mode;
    public final AndroidComposeView view;
    public ViewDispatchRunnable(AndroidComposeView androidComposeView, int i) {
        this.mode = i;
        this.view = androidComposeView;
    }
    @Override
    public final void run() {
        AndroidComposeView androidComposeView = this.view;
        switch (this.mode) {
            case 0:
                AndroidComposeView.a(androidComposeView);
                return;
            default:
                AndroidComposeView.b(androidComposeView);
                return;
        }
    }
}
