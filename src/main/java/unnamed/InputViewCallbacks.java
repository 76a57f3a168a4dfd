/*
 * Binds one View to two callbacks: private input commands go to InputConnectionCompat with that
 * view, and window insets go to BaseActivity.applyDisplayCutoutsWithAppBar.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.inputmethod.InputConnectionCompat;

import net.galrevo.booking.ui.view.activities.BaseActivity;

public final class InputViewCallbacks implements unnamed.OnApplyWindowInsetsListener, unnamed.PrivateCommandListener {
    public final View view;

    public InputViewCallbacks(View view) {
        this.view = view;
    }

    @Override
    public final boolean onPerformPrivateCommand(androidx.core.view.inputmethod.b bVar, int i, Bundle bundle) {
        return InputConnectionCompat.a(this.view, bVar, i, bundle);
    }

    @Override
    public final androidx.core.view.z onApplyWindowInsets(View view, androidx.core.view.z insets) {
        // Passes both the stored view and the view the insets arrived on, which need not be the
        // same view.
        return BaseActivity.applyDisplayCutoutsWithAppBar(this.view, view, insets);
    }
}
