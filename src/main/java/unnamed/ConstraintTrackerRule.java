/*
 * Implements one work constraint controller that covers several constraint kinds chosen by kind.
 * hasConstraint reads the matching setting from a WorkSpec's constraints. isConstrained takes the
 * tracker's latest value (a Boolean, or a NetworkStatus for kinds 2 and 3) and returns true while
 * the constraint is not met. getPriority returns the reason fixed in the constructor.
 */
package unnamed;

import android.os.Build;

import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

public final class ConstraintTrackerRule extends BaseTrackerController {
    public final int kind;
    /**
     * Set only in the constructors: kinds 2 and 3 give 7, kind 4 gives 9, any other kind gives 6,
     * and the battery constructor gives 5.
     */
    public final int reason;

    public ConstraintTrackerRule(ConstraintTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
        switch (kind) {
            case 2:
                this.reason = 7;
                return;
            case 3:
                this.reason = 7;
                return;
            case 4:
                this.reason = 9;
                return;
            default:
                this.reason = 6;
                return;
        }
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        switch (this.kind) {
            case 0:
                return workSpec.constraints.c;
            case 1:
                return workSpec.constraints.e;
            case 2:
                // Kind 2 applies only when the requested network type is exactly CONNECTED.
                if (workSpec.constraints.a != NetworkRequirement.CONNECTED) {
                    return false;
                }
                return true;
            case 3:
                NetworkRequirement networkType = workSpec.constraints.a;
                // Kind 3 applies to UNMETERED, and also to TEMPORARILY_UNMETERED but only on API
                // 30 and later; below 30 a temporarily unmetered request returns false.
                if (networkType == NetworkRequirement.UNMETERED || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkRequirement.TEMPORARILY_UNMETERED)) {
                    return true;
                }
                return false;
            default:
                return workSpec.constraints.f;
        }
    }

    @Override
    public final boolean isConstrained(Object obj) {
        boolean state;
        switch (this.kind) {
            case 0:
                state = ((Boolean) obj).booleanValue();
                break;
            case 1:
                state = ((Boolean) obj).booleanValue();
                break;
            case 2:
                NetworkStatus connectedStatus = (NetworkStatus) obj;
                // Constrained unless the network is both connected and validated. For example,
                // connected but not validated returns true.
                if (!connectedStatus.connected || !connectedStatus.validated) {
                    return true;
                }
                return false;
            case 3:
                NetworkStatus unmeteredStatus = (NetworkStatus) obj;
                // Constrained when there is no connection or the connection is metered.
                if (!unmeteredStatus.connected || unmeteredStatus.metered) {
                    return true;
                }
                return false;
            default:
                state = ((Boolean) obj).booleanValue();
                break;
        }
        // For the Boolean kinds, false means the condition is unmet, so the result is the negation
        // of the tracker value.
        if (!state) {
            return true;
        }
        return false;
    }

    @Override
    public final int getPriority() {
        // Every kind returns the same stored reason; the switch only keeps the per-kind layout.
        switch (this.kind) {
            case 0:
                return this.reason;
            case 1:
                return this.reason;
            case 2:
                return this.reason;
            case 3:
                return this.reason;
            default:
                return this.reason;
        }
    }

    /**
     * Sets kind 1 with reason 5, whereas the general constructor would give kind 1 reason 6.
     */
    public ConstraintTrackerRule(BatteryNotLowTracker tracker) {
        super(tracker);
        this.kind = 1;
        this.reason = 5;
    }
}
