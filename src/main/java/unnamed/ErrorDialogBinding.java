package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding of dialog_show_error (DialogShowError looks its views up itself).
 */
public final class ErrorDialogBinding {
    public final CardView root;
    public final TextView backBtn;
    public final TextView errorDesc;
    public final ImageView errorIcon;
    public final TextView errorTitle;
    public final TextView link;
    public final LinearLayout mainLayout;
    public final TextView retryBtn;

    public ErrorDialogBinding(CardView root, TextView backBtn, TextView errorDesc, ImageView errorIcon, TextView errorTitle,
            TextView link, LinearLayout mainLayout, TextView retryBtn) {
        this.root = root;
        this.backBtn = backBtn;
        this.errorDesc = errorDesc;
        this.errorIcon = errorIcon;
        this.errorTitle = errorTitle;
        this.link = link;
        this.mainLayout = mainLayout;
        this.retryBtn = retryBtn;
    }

    public CardView getRoot() {
        return root;
    }
}
