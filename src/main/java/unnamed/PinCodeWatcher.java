package unnamed;

import java.util.Objects;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.activities.LockScreenActivity;
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile;

public final class PinCodeWatcher implements TextWatcher {
    public final LockScreenActivity activity;

    public PinCodeWatcher(LockScreenActivity lockScreenActivity) {
        this.activity = lockScreenActivity;
    }

    public final void afterTextChanged(Editable editable) {
        int length = String.valueOf(editable).length();
        LockScreenActivity activity2 = this.activity;
        if (length == 4) {
            if (activity2.pinCode.length() == 0) {
                activity2.pinCode = String.valueOf(editable);
                activity2.getBinding().otp.setText("");
                YoYo.with(Techniques.BounceIn).duration(800).repeat(0).playOn(activity2.getBinding().textPass);
                activity2.getBinding().textPass.setTextColor(ContextCompat.getColor(activity2, R.color.new_green_color));
                activity2.getBinding().textPass.setText("رمز عبور را دوباره وارد کنید");
                return;
            }
            if (Objects.equals(activity2.pinCode, String.valueOf(editable))) {
                SharedPreferencesSettingFile.INSTANCE.setPinCode(activity2.pinCode);
                SharedPreferencesSettingFile.INSTANCE.setActivePinCode(true);
                activity2.showToast2("رمز جدید با موفقیت ثبت شد");
                activity2.finish();
                return;
            }
            Toast.makeText(activity2.getBaseContext(), "رمز اشتباه است", 0).show();
            YoYo.with(Techniques.Shake).duration(800).repeat(0).playOn(activity2.getBinding().otp);
            activity2.getBinding().otp.setLineColor(ContextCompat.getColor(activity2, R.color.new_red_color));
            activity2.getBinding().otp.setText("");
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
