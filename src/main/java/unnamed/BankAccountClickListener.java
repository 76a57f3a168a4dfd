/*
 * Routes a view click to one of two static handlers on the bank-account component, chosen by an
 * integer fixed at construction. Each handler receives the component and the clicked view.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.customView.BankAccountComponent;

public final class BankAccountClickListener implements View.OnClickListener {
    public final BankAccountComponent component;
    public final int variant;

    public BankAccountClickListener(final BankAccountComponent component, final int variant) {
        this.variant = variant;
        this.component = component;
    }

    @Override
    public final void onClick(final View view) {
        switch (variant) {
            case 0: {
                BankAccountComponent.onResetClick(component, view);
                break;
            }
            // Every non-zero variant ends up here, not just 1, so any value other than 0 confirms.
            default: {
                BankAccountComponent.onConfirmClick(component, view);
                break;
            }
        }
    }
}
