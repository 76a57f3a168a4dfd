package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.activities.LoginRegisterActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginRegisterActivity activity;

    public LoginClickListener(LoginRegisterActivity loginRegisterActivity, int i) {
        this.action = i;
        this.activity = loginRegisterActivity;
    }

    public final void onClick(View view) {
        int i = this.action;
        LoginRegisterActivity loginRegisterActivity = this.activity;
        switch (i) {
            case 0:
                LoginRegisterActivity.onPrivacyLinkClick(loginRegisterActivity, view);
                return;
            case 1:
                LoginRegisterActivity.showSampleSmsHint(loginRegisterActivity, view);
                return;
            case 2:
                LoginRegisterActivity.onRulesClick(loginRegisterActivity, view);
                return;
            case 3:
                LoginRegisterActivity.onSupportClick(loginRegisterActivity, view);
                return;
            case 4:
                LoginRegisterActivity.onCaptchaResendClick(loginRegisterActivity, view);
                return;
            case 5:
                LoginRegisterActivity.onCallResendClick(loginRegisterActivity, view);
                return;
            case 6:
                LoginRegisterActivity.onResendSmsClick(loginRegisterActivity, view);
                return;
            case 7:
                LoginRegisterActivity.onContinueClick(loginRegisterActivity, view);
                return;
            case 8:
                LoginRegisterActivity.onNameContinueClick(loginRegisterActivity, view);
                return;
            default:
                LoginRegisterActivity.onWrongNumberClick(loginRegisterActivity, view);
                return;
        }
    }
}
