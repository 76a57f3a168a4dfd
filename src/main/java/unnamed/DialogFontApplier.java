/*
 * Restyles an AlertDialog for the activity it holds. The message and the buttons returned by
 * getButton(-1) and getButton(-2) get the regular font from the activity's assets, the title gets
 * the bold one, and the window's decor view and the title are set to layout direction 1. Each view
 * is changed only if it is found, so a dialog without a title, message or button is handled piece
 * by piece. A dialog whose views are not yet built is left unchanged.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.webkit.PermissionRequest;
import android.widget.TextView;

import net.galrevo.booking.feature.chatwoot.presentation.ChatwootWebViewActivity;

public final class DialogFontApplier {
    public final ChatwootWebViewActivity activity;
    public final ActivityLauncher boldFont;
    public PermissionRequest pendingPermissionRequest;
    public int pendingRequestCode;
    public final ActivityLauncher regularFont;

    public DialogFontApplier(ChatwootWebViewActivity chatwootWebViewActivity, ActivityLauncher activityLauncher, ActivityLauncher activityLauncher2) {
        // getClass() throws NullPointerException on a null launcher, so both launchers must be
        // given.
        activityLauncher.getClass();
        activityLauncher2.getClass();
        this.activity = chatwootWebViewActivity;
        this.regularFont = activityLauncher;
        this.boldFont = activityLauncher2;
    }

    public final void applyFonts(AlertDialog alertDialog) {
        ChatwootWebViewActivity chatwootWebViewActivity = this.activity;
        // Both typefaces are loaded from the assets again on every call.
        Typeface createFromAsset = Typeface.createFromAsset(chatwootWebViewActivity.getAssets(), "fonts/Dana-FaNum-Regular.ttf");
        Typeface createFromAsset2 = Typeface.createFromAsset(chatwootWebViewActivity.getAssets(), "fonts/Dana-FaNum-Bold.ttf");
        Window window = alertDialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setLayoutDirection(1);
            }
        }
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        if (textView != null) {
            textView.setTypeface(createFromAsset);
        }
        TextView button = alertDialog.getButton(-1);
        if (button != null) {
            button.setTypeface(createFromAsset);
        }
        TextView button2 = alertDialog.getButton(-2);
        if (button2 != null) {
            button2.setTypeface(createFromAsset);
        }
        // The title id is looked up by name in the android package, and getIdentifier returns 0
        // when there is no such id.
        int titleId = chatwootWebViewActivity.getResources().getIdentifier("alertTitle", "id", "android");
        TextView textView2 = (TextView) alertDialog.findViewById(titleId);
        if (textView2 != null) {
            textView2.setTypeface(createFromAsset2);
        }
        View titleView = (TextView) alertDialog.findViewById(titleId);
        if (titleView != null) {
            titleView.setLayoutDirection(1);
        }
    }
}
