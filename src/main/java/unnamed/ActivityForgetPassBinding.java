package unnamed;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import net.galrevo.booking.R;

/**
 * Binding of activity_forget_pass: the phone number to confirm, the progress and the button.
 */
public final class ActivityForgetPassBinding {
    public final LinearLayout root;
    public final EditText edtphoneNumber;
    public final ProgressBar progress;
    public final Button btnChnagepass;

    public ActivityForgetPassBinding(LinearLayout root, EditText edtphoneNumber, ProgressBar progress, Button btnChnagepass) {
        this.root = root;
        this.edtphoneNumber = edtphoneNumber;
        this.progress = progress;
        this.btnChnagepass = btnChnagepass;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityForgetPassBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_forget_pass, null, false);
        return new ActivityForgetPassBinding(root, root.findViewById(R.id.forget_pass_phone), root.findViewById(R.id.forget_pass_progress),
                root.findViewById(R.id.forget_pass_button));
    }
}
