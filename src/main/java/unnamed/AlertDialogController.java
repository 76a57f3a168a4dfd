/*
 * Holds the parts and settings of an alert dialog bound to a window and a dialog host. The
 * constructor reads the layout resource ids and the title flag from the AlertDialog style
 * attributes. It links a ButtonHandler to the host through a weak reference and requests a window
 * feature on the host's window delegate. setButton records the text and the click message for one
 * of the three dialog buttons in the matching field pair. The two static helpers inspect or pick
 * view containers, and the view and text fields start null.
 */
package unnamed;

import androidx.appcompat.R;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public final Context context;
    public final DialogHost dialogInterface;
    public final Window window;
    public CharSequence title;
    public CharSequence message;
    public AlertController$RecycleListView listView;
    public View customView;
    public final int layoutRes;
    public final int listLayout;
    public final int singleChoiceLayout;
    public final int listItemLayout;
    public final boolean showTitle;
    public Button positiveButton;
    public CharSequence positiveText;
    public Message positiveMessage;
    public Button negativeButton;
    public CharSequence negativeText;
    public Message negativeMessage;
    public Button neutralButton;
    public CharSequence neutralText;
    public Message neutralMessage;
    public NestedScrollView scrollView;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public LinearLayout buttonPanel;
    public ListAdapter adapter;
    public boolean isAlternateLayout;
    /**
     * Starts at -1, which no list position (0 or more) can equal.
     */
    public int checkedItem = -1;

    public final ClickDispatcher buttonHandler = new ClickDispatcher(this, 1);

    public final ButtonHandler handler;

    public AlertDialogController(Context context, DialogHost dialogInterface, Window window) {
        this.isAlternateLayout = false;
        this.context = context;
        this.dialogInterface = dialogInterface;
        this.window = window;
        handler = new ButtonHandler();
        ButtonHandler handler3 = this.handler;
        // The handler reaches the dialog host only through a WeakReference, so this link alone
        // does not keep the host reachable.
        handler3.dialogRef = new WeakReference(dialogInterface);

        // Attributes come from the alertDialogStyle theme attribute with no explicit attribute
        // set; any resource id the style leaves out reads as 0.
        TypedArray typedArray = context.obtainStyledAttributes(null, R.styleable.AlertDialog,
                R.attr.alertDialogStyle, 0);
        this.layoutRes = typedArray.getResourceId(R.styleable.AlertDialog_android_layout, 0);
        typedArray.getResourceId(R.styleable.AlertDialog_buttonPanelSideLayout, 0);
        this.listLayout = typedArray.getResourceId(R.styleable.AlertDialog_listLayout, 0);
        typedArray.getResourceId(R.styleable.AlertDialog_multiChoiceItemLayout, 0);
        this.singleChoiceLayout =
                typedArray.getResourceId(R.styleable.AlertDialog_singleChoiceItemLayout, 0);
        this.listItemLayout = typedArray.getResourceId(R.styleable.AlertDialog_listItemLayout, 0);
        // The title is shown by default when the style does not set showTitle.
        this.showTitle = typedArray.getBoolean(R.styleable.AlertDialog_showTitle, true);
        typedArray.getDimensionPixelSize(R.styleable.AlertDialog_buttonIconDimen, 0);
        // The TypedArray is handed back once all reads are done; it must not be read after this
        // call.
        typedArray.recycle();

        dialogInterface.getWindowDelegate().requestWindowFeature(1);
    }


    /**
     * Walks the view tree depth first and returns true at the first view that reports itself a
     * text editor; a view that is not a ViewGroup answers only for itself.
     */
    public static boolean containsTextEditor(View v) {
        if (v.onCheckIsTextEditor()) {
            return true;
        }

        if (!(v instanceof ViewGroup)) {
            return false;
        }

        ViewGroup vg = (ViewGroup) v;
        int i = vg.getChildCount();
        // Children are checked from the last index down, so with three children the order is 2, 1,
        // 0, each subtree in full before the next.
        while (i > 0) {
            i--;
            if (containsTextEditor(vg.getChildAt(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns null when both arguments are null; a ClassCastException follows if the chosen view,
     * after any ViewStub inflation, is not a ViewGroup.
     */
    public static ViewGroup resolveContainer(View container, View defaultContainer) {
        // If we have an explicitly defined container and we were inflated, make sure
        // to clean it up and use it.
        if (container != null) {
            // The default container is detached from its parent so that only the explicit one
            // stays in the layout.
            if (defaultContainer != null) {
                ViewParent parent = defaultContainer.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(defaultContainer);
                }
            }
            // A ViewStub is replaced by the view it inflates, and that inflated view is what gets
            // returned.
            if (container instanceof ViewStub) {
                container = ((ViewStub) container).inflate();
            }
            return (ViewGroup) container;
        }
        // Otherwise, just fall back on the defaultContainer
        if (defaultContainer instanceof ViewStub) {
            defaultContainer = ((ViewStub) defaultContainer).inflate();
        }
        return (ViewGroup) defaultContainer;
    }

    /**
     * Stores the text and the click message of the given dialog button.
     *
     */
    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        // With no listener the message stays null, so the button keeps its text but has no click
        // message.
        Message msg = null;
        if (listener != null) {
            // The message is built from the button constant and the listener.
            msg = handler.obtainMessage(whichButton, listener);
        }

        // Calling again for the same button overwrites both its text and its message.
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                this.positiveText = text;
                this.positiveMessage = msg;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                this.negativeText = text;
                this.negativeMessage = msg;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                this.neutralText = text;
                this.neutralMessage = msg;
                break;
            default:
                // Any value other than the three DialogInterface button constants goes to
                // TaskDispatcher.throwIllegalArgument with "Button does not exist".
                TaskDispatcher.throwIllegalArgument("Button does not exist");
                break;
        }
    }
}
