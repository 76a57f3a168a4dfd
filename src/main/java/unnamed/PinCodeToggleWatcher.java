/*
 * Watches the lock-screen PIN field and acts once it holds exactly four characters. A match with
 * the saved PIN flips the stored active-PIN setting, shows a toast and finishes the activity. A
 * mismatch shows an error toast, shakes the field, turns its line red and clears it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import net.galrevo.booking.R;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import net.galrevo.booking.ui.view.activities.LockScreenActivity;
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile;

public final class PinCodeToggleWatcher implements TextWatcher {
    public final LockScreenActivity activity;
    public PinCodeToggleWatcher(LockScreenActivity lockScreenActivity) {
        this.activity = lockScreenActivity;
    }

    public final void afterTextChanged(Editable editable) {
        String value = String.valueOf(editable);
        // Only a length of exactly 4 triggers a check; shorter input, and longer input if the
        // field allows it, is ignored.
        if (value.length() == 4) {
            SharedPreferencesSettingFile sharedPreferencesSettingFile = SharedPreferencesSettingFile.INSTANCE;
            LockScreenActivity lockScreenActivity = this.activity;


            Context context = lockScreenActivity.getBaseContext();
            // getClass throws NullPointerException if the base context is null, stopping before
            // the preference read.
            context.getClass();
            String savedPinCode = sharedPreferencesSettingFile.getPinCode(context);


                // A null saved PIN never equals four typed characters, so with no PIN stored every
                // entry takes the mismatch branch.
                if (Intrinsics.areEqual(savedPinCode, String.valueOf(editable))) {
                    Context context1 = lockScreenActivity.getBaseContext();
                    context1.getClass();

                    // The setting is toggled: an active PIN is turned off and an inactive one
                    // turned on, and both paths finish the activity.
                    if (sharedPreferencesSettingFile.getActivePinCode(context1)){
                        Toast.makeText(lockScreenActivity.getBaseContext(), "رمز ورود غیر فعال شد", Toast.LENGTH_SHORT).show();
                        sharedPreferencesSettingFile.setActivePinCode(Boolean.FALSE);
                        lockScreenActivity.finish();
                        return;
                    } else {
                        Toast.makeText(lockScreenActivity.getBaseContext(), "رمز ورود  فعال شد", Toast.LENGTH_SHORT).show();
                        sharedPreferencesSettingFile.setActivePinCode(Boolean.TRUE);
                        lockScreenActivity.finish();
                        return;
                    }

                } else {
                    Toast.makeText(lockScreenActivity.getBaseContext(), "رمز ورود اشتباه است", Toast.LENGTH_SHORT).show();
                    YoYo.with(Techniques.Shake).duration(800L).repeat(0).playOn(lockScreenActivity.getBinding().otp);
                    lockScreenActivity.getBinding().otp.setLineColor(ContextCompat.getColor(lockScreenActivity, R.color.new_red_color));
                    // Clearing the text fires afterTextChanged again with length 0, which fails
                    // the length check and does nothing.
                    lockScreenActivity.getBinding().otp.setText("");
                    return;
                }


        }
    }
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
