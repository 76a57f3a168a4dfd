package unnamed;

import android.app.Dialog;

import com.aminography.choosephotohelper.utils.ExtensionFunctionsKt;

import net.galrevo.booking.R;
import net.galrevo.booking.server.ErrorResponseHandlerBuilder;
import net.galrevo.booking.ui.view.activities.LoginRegisterActivity;
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile;

public final class LoginErrorHandler implements ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {
    public final LoginRegisterActivity activity;

    public LoginErrorHandler(LoginRegisterActivity loginRegisterActivity) {
        this.activity = loginRegisterActivity;
    }

    @Override // net.galrevo.booking.server.ErrorResponseHandlerBuilder.ErrorResponseHandlerListener
    public final void errorListener(int code, String error, String message, String detail) {
        HashCombiner2.checkParameters(error, message, detail);
        ErrorResponseHandlerBuilder.ErrorResponseHandlerListener.super.errorListener(code, error, message, detail);
        LoginRegisterActivity loginRegisterActivity = this.activity;
        if (code == 429) {
            ExtensionFunctionsKt.toast(loginRegisterActivity, loginRegisterActivity.getText(R.string.error_too_many_requests).toString());
            return;
        }
        if (code == 540) {
            ExtensionFunctionsKt.toast(loginRegisterActivity, SharedPreferencesSettingFile.INSTANCE.getServerAvailableErrorMessage());
            return;
        }
        switch (code) {
            case 9898:
                DialogHelper promptHelper = loginRegisterActivity.getPromptHelper();
                Dialog dialog = new Dialog(loginRegisterActivity);
                String string = loginRegisterActivity.getString(R.string.contact_support);
                string.getClass();
                String string2 = loginRegisterActivity.getString(R.string.dismiss);
                string2.getClass();
                DialogHelper.showAskDialog(promptHelper, loginRegisterActivity, dialog,
                        "\u0645\u0634\u06a9\u0644 \u062f\u0631 \u0648\u0631\u0648\u062f \u06cc\u0627 \u062b\u0628\u062a\u200c\u0646\u0627\u0645",
                        "\u0628\u0631\u0627\u06cc \u062d\u0644 \u0645\u0634\u06a9\u0644\u060c \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0646\u0645\u0648\u0646\u0647 \u062f\u0631 \u062a\u0645\u0627\u0633 \u0628\u0627\u0634\u06cc\u062f",
                        string, string2, new MultiRoleHandler(loginRegisterActivity, 4), 128);
                return;
            default:
                ExtensionFunctionsKt.toast(loginRegisterActivity, message);
                return;
        }
    }
}
