/*
 * Builds and shows the app's dialogs: an ask dialog with one or two buttons, a delete
 * confirmation, a connection check and a progress dialog that is returned unshown, plus a Snackbar
 * prompt backed by a state flow. Each builder sets a titleless layout on a transparent window and
 * attaches a lifecycle observer for the dialog to the owner. The shown dialogs bind their buttons
 * to numbered listener codes and end in showFullWidth. showDialog and showConfirmDialog find the
 * owner from the dialog's context and call showAskDialog with flags 0.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.snackbar.Snackbar;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import net.galrevo.booking.R;
import net.galrevo.booking.utilModule.general.CommonExtensionsKt;

public final class DialogHelper {
    public final Context context;

    /**
     * Fills the ask layout with title, message and button texts, and routes the clicks to the
     * callback. Its flags come from the static default-argument pattern: a bit that is set
     * replaces the argument, and a bit that is clear leaves it in use.
     */
    public static void showAskDialog(DialogHelper dialogHelper, LifecycleOwner lifecycleOwner, Dialog dialog, String str, String str2, String str3, String str4, DialogCallback dialogCallback, int i) {
        // Bits of i select defaults: 0x20 clears the reject text, 0x80 makes the dialog cancelable
        String str5;
        if ((i & 32) != 0) {
            str5 = "";
        } else {
            str5 = str4;
        }
        // With flags 0, as showConfirmDialog passes, the dialog can't be cancelled by back or an
        // outside tap, and str4 is used as given.
        boolean cancelable = (i & 128) != 0;
        // Each getClass call throws NullPointerException on a null argument before the dialog is
        // touched.
        dialogHelper.getClass();
        lifecycleOwner.getClass();
        dialog.getClass();
        str.getClass();
        str2.getClass();
        str3.getClass();
        str5.getClass();
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, which
        // is why it comes first.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_ask);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        TextView textView = (TextView) dialog.findViewById(R.id.tv_title);
        TextView textView2 = (TextView) dialog.findViewById(R.id.tv_message);
        TextView textView3 = (TextView) dialog.findViewById(R.id.tv_approve);
        TextView textView4 = (TextView) dialog.findViewById(R.id.tv_reject);
        TextView textView5 = (TextView) dialog.findViewById(R.id.tv_ok);
        // An empty approve text keeps the label the layout defines.
        if (str3.length() > 0) {
            textView3.setText(str3);
        }
        if (str5.length() > 0) {
            textView4.setText(str5);
        }
        // Single-button mode: with a reject text of "", approve and reject are hidden, tv_ok is
        // shown instead, and it takes the approve text if one is given.
        if (str5.length() == 0) {
            textView4.getClass();
            CommonExtensionsKt.gone(textView4);
            textView3.getClass();
            CommonExtensionsKt.gone(textView3);
            textView5.getClass();
            CommonExtensionsKt.visible(textView5);
            if (str3.length() > 0) {
                textView5.setText(str3);
            }
        }
        textView.setText(str);
        textView2.setText(str2);
        // The observer is added to the owner's lifecycle, and the same instance goes to the
        // dismiss listener, so both hold one observer.
        DismissObserver dismissObserver = new DismissObserver(dialog, 2);
        lifecycleOwner.getLifecycle().addObserver(dismissObserver);
        dialog.setOnDismissListener(new DismissCallback(2, lifecycleOwner, dismissObserver));
        // Codes 1, 2 and 3 tell AskDialogClickListener which button was pressed: ok, approve or
        // reject.
        textView5.setOnClickListener(new AskDialogClickListener(dialogCallback, dialog, 1));
        textView3.setOnClickListener(new AskDialogClickListener(dialogCallback, dialog, 2));
        textView4.setOnClickListener(new AskDialogClickListener(dialogCallback, dialog, 3));
        // Must come last, since showFullWidth also shows the dialog.
        showFullWidth(dialog);
    }

    /** The prompt waiting for the screen that collects it; null when there is none. */
    public final MutableStateFlow<String> prompt = StateFlowKt.MutableStateFlow(null);

    public DialogHelper(Context context) {
        this.context = context;
    }

    /** Shows the prompt on the view in a Snackbar and clears it, so it shows once. */
    public final void showPrompt(String prompt, View view) {
        Snackbar.make(view, prompt, Snackbar.LENGTH_LONG).show();
        this.prompt.setValue(null);
    }

    /**
     * A connection check dialog with a mobile option and a Wi-Fi option. Each option's listener
     * gets this helper, the dialog and a code: 0 for mobile, 1 for Wi-Fi.
     */
    public final void showCheckConnectionDialog(LifecycleOwner lifecycleOwner, Dialog dialog) {
        lifecycleOwner.getClass();
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_check_connection);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        TextView textView = (TextView) dialog.findViewById(R.id.tv_mobile);
        TextView textView2 = (TextView) dialog.findViewById(R.id.tvWifi);
        DismissObserver dismissObserver = new DismissObserver(dialog, 1);
        lifecycleOwner.getLifecycle().addObserver(dismissObserver);
        // Dismiss code 0 and observer code 1 select this dialog's variants of those shared
        // classes.
        dialog.setOnDismissListener(new DismissCallback(0, lifecycleOwner, dismissObserver));
        textView.setOnClickListener(new ConnectionClickListener(this, dialog, 0));
        textView2.setOnClickListener(new ConnectionClickListener(this, dialog, 1));
        showFullWidth(dialog);
    }

    /**
     * The ask dialog of the screen whose activity the dialog was built on (closed when it is destroyed):
     * one button when the reject text is empty; approving runs the listener.
     */
    public final void showDialog(Dialog dialog, String title, String message, String approveText, String rejectText, View.OnClickListener onApprove) {
        // The view-based listener is adapted to a Runnable, and onClick gets a null view.
        showConfirmDialog(dialog, title, message, approveText, rejectText, () -> onApprove.onClick(null));
    }

    /** As showDialog, with two buttons when a reject text is given; rejecting only closes the dialog. */
    public final void showConfirmDialog(Dialog dialog, String title, String message, String approveText, String rejectText, Runnable onApprove) {
        Context owner = dialog.getContext();
        // Unwraps ContextWrapper layers until a LifecycleOwner is found. For example, a theme
        // wrapper around an activity stops at the activity.
        while (!(owner instanceof LifecycleOwner) && owner instanceof ContextWrapper) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        // Flags 0 keep rejectText as given and make the dialog non-cancelable. onReject does
        // nothing, so rejecting adds no work beyond the click listener's own.
        showAskDialog(this, (LifecycleOwner) owner, dialog, title, message, approveText, rejectText, new DialogCallback() {
            @Override
            public void onApprove() {
                onApprove.run();
            }

            @Override
            public void onReject() {
            }
        }, 0);
    }

    /** A dialog of the given layout, not shown; dismissed when the owner is destroyed. */
    public final Dialog createProgressDialog(Context activity, LifecycleOwner lifecycleOwner, int layoutId) {
        // Built on the given context. The caller decides when to call show.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(1);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // The observer is added now and again each time the dialog is shown, and it is removed
        // from the lifecycle on dismiss.
        DismissObserver dismissObserver = new DismissObserver(dialog, 1);
        lifecycleOwner.getLifecycle().addObserver(dismissObserver);
        dialog.setOnShowListener(d -> lifecycleOwner.getLifecycle().addObserver(dismissObserver));
        dialog.setOnDismissListener(d -> lifecycleOwner.getLifecycle().removeObserver(dismissObserver));
        return dialog;
    }

    /**
     * Copies the window's current attributes so other settings survive. Width is then -1
     * (MATCH_PARENT) and height -2 (WRAP_CONTENT). getClass throws if the dialog has no window.
     */
    public static void showFullWidth(Dialog dialog) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        window.getClass();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = -1;
        layoutParams.height = -2;
        Window window2 = dialog.getWindow();
        window2.getClass();
        window2.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * A delete confirmation that can't be cancelled. Only the approve text is null-checked at
     * entry, and an empty message hides the message line.
     */
    public static void showAskDeleteDialog(LifecycleOwner lifecycleOwner, Dialog dialog, String str, String str2, String str3, String str4, DialogCallback dialogCallback) {
        str3.getClass();
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setContentView(R.layout.dialog_ask_delete);
        dialog.setCancelable(false);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_title);
        TextView textView2 = (TextView) dialog.findViewById(R.id.tv_message);
        TextView textView3 = (TextView) dialog.findViewById(R.id.tv_approve);
        TextView textView4 = (TextView) dialog.findViewById(R.id.tv_reject);
        if (str3.length() > 0) {
            textView3.setText(str3);
        }
        if (str4.length() > 0) {
            textView4.setText(str4);
        }
        DismissObserver dismissObserver = new DismissObserver(dialog, 3);
        lifecycleOwner.getLifecycle().addObserver(dismissObserver);
        dialog.setOnDismissListener(new DismissCallback(3, lifecycleOwner, dismissObserver));
        textView.setText(str);
        if (str2.length() == 0) {
            // 8 is View.GONE and 0 is View.VISIBLE, so an empty message takes no space.
            textView2.setVisibility(8);
        } else {
            textView2.setVisibility(0);
            textView2.setText(str2);
        }
        int i = 4;
        // Code 4 marks approve and code 0 marks reject for AskDialogClickListener.
        textView3.setOnClickListener(new AskDialogClickListener(dialogCallback, dialog, i));
        int i2 = 0;
        textView4.setOnClickListener(new AskDialogClickListener(dialogCallback, dialog, i2));
        showFullWidth(dialog);
    }

    /**
     * Bit 0x10 empties the approve text, so the layout's label stays. Otherwise a fixed default
     * label is used. Message and reject text are always empty, so the message line is hidden and
     * the reject button keeps its layout label.
     */
    public static void showAskDeleteWithDefaults(DialogHelper dialogHelper, LifecycleOwner lifecycleOwner, Dialog dialog, String str, DialogCallback dialogCallback, int i) {
        String str2;
        if ((i & 16) != 0) {
            str2 = "";
        } else {
            str2 = "\u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u06a9\u0646";
        }
        dialogHelper.getClass();
        showAskDeleteDialog(lifecycleOwner, dialog, str, "", str2, "", dialogCallback);
    }
}
