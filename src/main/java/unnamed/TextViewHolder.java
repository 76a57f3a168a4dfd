/*
 * Holds references to three TextViews (a close button, a confirm button and a title), assigned
 * once in constructor argument order.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewHolder {
    public final TextView closeButton;
    public final TextView confirmButton;
    public final TextView titleText;

    public TextViewHolder(TextView textView, TextView textView2, TextView textView3) {
        this.closeButton = textView;
        this.confirmButton = textView2;
        this.titleText = textView3;
    }
}
