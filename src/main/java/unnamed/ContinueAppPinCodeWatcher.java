package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.activities.LockScreenActivity;
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile;

/**
 * The PIN asked again when the app is opened by a link ("continueApp"): the right PIN closes the
 * lock screen with RESULT_OK, back to the screen that asked; a wrong one is cleared.
 */
public final class ContinueAppPinCodeWatcher implements TextWatcher {
    public final LockScreenActivity activity;

    public ContinueAppPinCodeWatcher(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (String.valueOf(s).length() == 4) {
            if (String.valueOf(s).equals(SharedPreferencesSettingFile.INSTANCE.getPinCode(activity.getBaseContext()))) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                Toast.makeText(activity.getBaseContext(), "رمز اشتباه است", Toast.LENGTH_SHORT).show();
                activity.getBinding().otp.setLineColor(ContextCompat.getColor(activity, R.color.new_red_color));
                activity.getBinding().otp.setText("");
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
