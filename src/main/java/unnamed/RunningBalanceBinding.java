package unnamed;

import android.widget.TextView;

/**
 * Binding of layout_running_balance_custom_view: currency, label and value texts.
 */
public final class RunningBalanceBinding {
    public final TextView currencyView;
    public final TextView labelView;
    public final TextView valueView;

    public RunningBalanceBinding(TextView currencyView, TextView labelView, TextView valueView) {
        this.currencyView = currencyView;
        this.labelView = labelView;
        this.valueView = valueView;
    }
}
