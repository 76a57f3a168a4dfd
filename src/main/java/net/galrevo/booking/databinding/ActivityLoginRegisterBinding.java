package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.galrevo.booking.R;

/**
 * Binding of activity_login__register: the phone step (phoneInput) and the code step (codeLabel,
 * codeInput, countdownText, resendView), with supportText and actionButton shared by both.
 */
public final class ActivityLoginRegisterBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final EditText phoneInput;
    public final TextView codeLabel;
    public final EditText codeInput;
    public final TextView countdownText;
    public final TextView resendView;
    public final TextView supportText;
    public final Button actionButton;

    private ActivityLoginRegisterBinding(LinearLayout root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.login_title);
        this.phoneInput = root.findViewById(R.id.login_phone_input);
        this.codeLabel = root.findViewById(R.id.login_code_label);
        this.codeInput = root.findViewById(R.id.login_code_input);
        this.countdownText = root.findViewById(R.id.login_countdown_text);
        this.resendView = root.findViewById(R.id.login_resend_view);
        this.supportText = root.findViewById(R.id.login_support_text);
        this.actionButton = root.findViewById(R.id.login_action_button);
    }

    public View getRoot() {
        return root;
    }

    public static ActivityLoginRegisterBinding inflate(LayoutInflater inflater) {
        return new ActivityLoginRegisterBinding((LinearLayout) inflater.inflate(R.layout.activity_login__register, null, false));
    }
}
