// Stand-in for the ArCaptcha SDK (com.arcaptcha.andsdk), an outside captcha service the registry
// doesn't serve: ArcaptchaDialog. No captcha can be solved here: the dialog says so, and when the
// user closes it the listener hears onCancel. It never reports a passed captcha by itself.
package com.arcaptcha.andsdk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ArcaptchaDialog extends DialogFragment {
    public abstract static class ArcaptchaListener {
        /** The user closed the dialog. */
        public void onCancel() {
        }
    }

    private ArcaptchaListener listener;

    public static ArcaptchaDialog getInstance(ArcaptchaListener listener) {
        ArcaptchaDialog dialog = new ArcaptchaDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("The captcha service is not available.")
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null && !isStateSaved()) listener.onCancel();
    }
}
