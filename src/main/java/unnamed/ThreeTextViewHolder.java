/*
 * Holds three TextView references that are fixed at construction and exposed as public final
 * fields.
 */
package unnamed;

import android.widget.TextView;

public final class ThreeTextViewHolder {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public ThreeTextViewHolder(TextView textView, TextView textView2, TextView textView3) {
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }
}
