/*
 * Adapts a two-argument callback of a Boolean and a String to one of three static
 * LoginRegisterActivity handlers, picked by kind and always given the stored activity.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.view.activities.LoginRegisterActivity;

public final class LoginRegisterCallback implements Function2 {
    public final int kind;
    public final LoginRegisterActivity activity;

    public LoginRegisterCallback(LoginRegisterActivity loginRegisterActivity, int i) {
        this.kind = i;
        this.activity = loginRegisterActivity;
    }

    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        LoginRegisterActivity loginRegisterActivity = this.activity;
        // The casts happen before the switch, so arguments of the wrong types throw
        // ClassCastException for every kind.
        boolean z = ((Boolean) obj).booleanValue();
        String str = (String) obj2;
        // 0 goes to handleSmsResendCaptchaResult, 1 to handleCallResendCaptcha, and every other
        // value to handleSmsResendCaptcha.
        switch (i) {
            case 0:
                return LoginRegisterActivity.handleSmsResendCaptchaResult(loginRegisterActivity, z, str);
            case 1:
                return LoginRegisterActivity.handleCallResendCaptcha(loginRegisterActivity, z, str);
            default:
                return LoginRegisterActivity.handleSmsResendCaptcha(loginRegisterActivity, z, str);
        }
    }
}
