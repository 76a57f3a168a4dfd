package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mukeshsolanki.OtpView;

import net.galrevo.booking.R;

/**
 * Binding of activity_lock_screen: the hint text, the PIN field, the forgotten-PIN link and the
 * keypad the activity fills.
 */
public final class ActivityLockScreenBinding {
    public final LinearLayout root;
    public final TextView textPass;
    public final OtpView otp;
    public final TextView forget;
    public final LinearLayout keyboard;

    public ActivityLockScreenBinding(LinearLayout root, TextView textPass, OtpView otp, TextView forget, LinearLayout keyboard) {
        this.root = root;
        this.textPass = textPass;
        this.otp = otp;
        this.forget = forget;
        this.keyboard = keyboard;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityLockScreenBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_lock_screen, null, false);
        return new ActivityLockScreenBinding(root, root.findViewById(R.id.lock_text_pass), root.findViewById(R.id.lock_otp),
                root.findViewById(R.id.lock_forget), root.findViewById(R.id.lock_keyboard));
    }
}
