/*
 * Click listener that hands the clicked view and its stored MyketUpdater to one of two static
 * MyketUpdater handlers.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.utilModule.paymentUtil.MyketUpdater;

public final class MyketUpdaterClickListener implements View.OnClickListener {
    // Picks which MyketUpdater handler onClick runs
    public final int mode;
    public final MyketUpdater updater;

    public MyketUpdaterClickListener(MyketUpdater myketUpdater, int mode) {
        this.mode = mode;
        this.updater = myketUpdater;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only mode 0 reaches onAppDetailClick; every other value, such as 1 or -1, reaches
        // onAppDownloadClick.
        switch (this.mode) {
            case 0:
                MyketUpdater.onAppDetailClick(this.updater, view);
                break;
            default:
                MyketUpdater.onAppDownloadClick(this.updater, view);
                break;
        }
    }
}
