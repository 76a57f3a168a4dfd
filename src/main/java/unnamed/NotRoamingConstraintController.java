/*
 * A work constraint controller for the NOT_ROAMING network requirement. It applies to work specs
 * that need that requirement, reports id 7, and reads tracked NetworkState values to decide
 * whether the work is constrained.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

public final class NotRoamingConstraintController extends BaseConstraintController {
 public final int constraintId = 7;

 static {
  Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
 }

 public NotRoamingConstraintController(ConstraintTracker tracker) {
  super(tracker);
 }

 @Override
 public final boolean hasConstraint(WorkSpec spec) {
  return spec.constraints.a == NetworkRequirement.NOT_ROAMING;
 }

 @Override
 public final int getConstraintId() {
  return this.constraintId;
 }

 // Constrained while there is no connection or the network is roaming.
 @Override
 public final boolean isConstrained(Object value) {
  NetworkState state = (NetworkState) value;
  // The only unconstrained case is connected and not roaming; connected with isNotRoaming false
  // gives true.
  return !state.isConnected || !state.isNotRoaming;
 }
}
