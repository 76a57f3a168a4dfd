package unnamed;

import android.widget.TextView;

public final class TextViewHolder {
    public final TextView amountView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The arguments are taken as title, subtitle, amount, which differs from the order the fields
     * are declared in.
     */
    public TextViewHolder(TextView textView, TextView textView2, TextView textView3) {
        this.titleView = textView;
        this.subtitleView = textView2;
        this.amountView = textView3;
    }
}
