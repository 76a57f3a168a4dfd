/*
 * Routes checked-state changes of a compound button to one of several screens or widgets, chosen
 * by the kind given at construction. Each kind casts the stored target to its own type, so a
 * target that does not match its kind fails with ClassCastException on the first change. Kinds 0
 * and 2 and every other kind hand the event to static methods of a fragment or bottom sheet. Kind
 * 1 keeps a chip's checkable group in step and forwards the event, and kind 3 opens the lock
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.CheckableGroup;

import net.galrevo.booking.ui.view.activities.LockScreenActivity;
import net.galrevo.booking.ui.view.customView.InvoiceBottomSheet;
import net.galrevo.booking.ui.view.fragments.more.LockFragment;
import net.galrevo.booking.ui.view.fragments.product.AddProductFragment;
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsFragment;
import net.galrevo.booking.utilModule.ActivityUtils;

public final class CheckedChangeRouter implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AddProductFragment.onCatalogToggleChanged((AddProductFragment) target, compoundButton, checked);
                return;
            case 1:
                Chip chip = (Chip) target;
                // When the chip holds a listener in this field, the CheckableGroup behind it
                // checks or unchecks the chip, passing its selectionRequired flag on uncheck.
                // onCheckedStateChanged runs only when that call returns true.
                CheckedStateListener internalListener = chip.E;
                if (internalListener != null) {
                    CheckableGroup checkableGroup = (CheckableGroup) ((DelegatingCallbacks) internalListener).target;
                    boolean checkInternal = checked ? checkableGroup.checkInternal(chip) : checkableGroup.uncheckInternal(chip, checkableGroup.selectionRequired);
                    if (checkInternal) {
                        checkableGroup.onCheckedStateChanged();
                    }
                }
                // Afterwards the listener stored in this other field, if any, receives the same
                // button and state.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.D;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, checked);
                    return;
                }
                return;
            case 2:
                InvoiceBottomSheet.onCheckChanged((InvoiceBottomSheet) target, compoundButton, checked);
                return;
            case 3:
                LockFragment lockFragment = (LockFragment) target;
                // The state is read from the button itself rather than from the checked argument.
                boolean isChecked = compoundButton.isChecked();
                Intent intent = null;
                // Turning the switch on logs "active_lock" and opens LockScreenActivity with
                // status "dont_have_pin_code". Turning it off logs "disactive_lock" and opens it
                // with "have_pin_code". requireContext and requireActivity throw
                // IllegalStateException when the fragment is not attached.
                if (isChecked) {
                    ActivityUtils.trackEvent("active_lock", lockFragment.requireContext());
                    int initialCount = LockScreenActivity.initialCount;
                    FragmentActivity requireActivity = lockFragment.requireActivity();
                    Intent activeIntent = new Intent(requireActivity, LockScreenActivity.class);
                    activeIntent.putExtra("status", "dont_have_pin_code");
                    intent = activeIntent;
                } else {
                    ActivityUtils.trackEvent("disactive_lock", lockFragment.requireContext());
                    int initialCount = LockScreenActivity.initialCount;
                    FragmentActivity requireActivity = lockFragment.requireActivity();
                    Intent inactiveIntent = new Intent(requireActivity, LockScreenActivity.class);
                    inactiveIntent.putExtra("status", "have_pin_code");
                    intent = inactiveIntent;
                }
                lockFragment.startActivity(intent);
                return;
            // Any kind other than 0 to 3 lands here, negative values included.
            default:
                ProductDetailsFragment.onShowInCatalogToggled((ProductDetailsFragment) target, compoundButton, checked);
                return;
        }
    }
}
