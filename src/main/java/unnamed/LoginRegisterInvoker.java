/*
 * Routes one argument to one of six LoginRegisterActivity static handlers, chosen by the index
 * fixed at construction, and passes the captured activity first.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.view.activities.LoginRegisterActivity;

public final class LoginRegisterInvoker implements Function1 {
    public final int index;
    public final LoginRegisterActivity activity;

    public LoginRegisterInvoker(LoginRegisterActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indexes 0 to 4 map one-to-one; every other value, including 5, calls handleAuthState.
        // The argument is cast to the handler's type, so a mismatched value throws
        // ClassCastException.
        return switch (this.index) {
            case 0 -> LoginRegisterActivity.onLoginResult(activity, (OnBoardingStatus) obj);
            case 1 -> LoginRegisterActivity.onSampleNameChanged(activity, (String) obj);
            case 2 -> LoginRegisterActivity.handleProgressState(activity, (ApiResult) obj);
            case 3 -> LoginRegisterActivity.handleLoginStatus(activity, (String) obj);
            case 4 -> LoginRegisterActivity.handleOtpStatus(activity, (String) obj);
            default -> LoginRegisterActivity.handleAuthState(activity, (ApiResult) obj);
        };
    }
}
