package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import net.galrevo.booking.ui.catalog.fragments.FragmentCatalog;
import net.galrevo.booking.ui.view.activities.MainActivity;
import net.galrevo.booking.ui.view.customView.BankAccountComponent;
import net.galrevo.booking.ui.view.dialog.BottomSheetJobSelector;
import net.galrevo.booking.ui.view.fragments.customer.ArchivedCustomerFragment;

public final class DeferredCallback implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public DeferredCallback(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public DeferredCallback(MainActivity activity, int value) {
        this.kind = 6;
        this.value = value;
        this.target = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ArchivedCustomerFragment.pressBillAtPosition(
                        (ArchivedCustomerFragment) target, value);
                break;
            case 1:
                BankAccountComponent.scrollToChild(
                        (BankAccountComponent) target, value);
                break;
            case 2:
                BottomSheetJobSelector.scrollChipIntoView(
                        (BottomSheetJobSelector) target, value);
                break;
            case 3:
                ((PendingIndexHandler) this.target).onIndex(this.value);
                break;
            case 4:
                for (CaptureSession session :
                        (LinkedHashSet<CaptureSession>) target) {
                    if (value == 5) {
                        synchronized (session.lock) {
                            if (session.isSessionOpen() && session.heldSurfaces != null) {
                                session.debugLog("Close DeferrableSurfaces for CameraDevice error.");
                                for (DeferrableSurfaceHolder holder :
                                        (ArrayList<DeferrableSurfaceHolder>) session.heldSurfaces) {
                                    holder.release();
                                }
                            }
                        }
                    } else {
                        session.getClass();
                    }
                }
                break;
            case 5:
                FragmentCatalog.scrollToChipPosition(
                        (FragmentCatalog) target, value);
                break;
            case 6: {
                int value = this.value;
                MainActivity activity = (MainActivity) this.target;
                if (value > 0) {
                    if (value > activity.chatwootLastUnreadCount) {
                        activity.showChatwootUnreadDialog(value);
                    }
                }
                activity.chatwootLastUnreadCount = value;
                break;
            }
            case 7:
                ((PendingValueHandler) this.target).onValue(this.value);
                break;
            default: {
                SideSheetBehavior behavior = (SideSheetBehavior) this.target;
                int value = this.value;
                View child =
                        (View) behavior.K.get();
                if (child != null) {
                    behavior.v(child, value, false);
                }
                break;
            }
        }
    }
}
