package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import net.galrevo.booking.R;

/**
 * Binding of activity_welcome: the button that starts the login.
 */
public final class ActivityWelcomeBinding {
    public final LinearLayout root;
    public final MaterialButton btnUserLogin;

    public ActivityWelcomeBinding(LinearLayout root, MaterialButton btnUserLogin) {
        this.root = root;
        this.btnUserLogin = btnUserLogin;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_welcome, null, false);
        return new ActivityWelcomeBinding(root, root.findViewById(R.id.btn_user_login));
    }
}
