/*
 * Holds state for one call attempt. The kind tag records which constructor built the object, and
 * the shared callOptions field holds CallOptions for kind 0, a FloatingActionButton for kind 2 and
 * nothing for kind 1.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import io.grpc.CallOptions;

public final class CallAttemptState {
  public final int kind;
  public boolean isTransparentRetry;
  public int previousAttempts;
  public Object callOptions;

  public CallAttemptState(CallOptions callOptions, int previousAttempts, boolean isTransparentRetry) {
    this.kind = 0;
    // Fails at once with a NullPointerException naming callOptions when null is passed.
    this.callOptions = Preconditions.checkNotNull(callOptions, "callOptions");
    this.previousAttempts = previousAttempts;
    this.isTransparentRetry = isTransparentRetry;
  }

  @Override
  public String toString() {
    // Only kind 0 gets the field-by-field text, so the CallOptions cast below is reached only when
    // the field really holds CallOptions. Kinds 1 and 2 fall back to Object.toString.
    switch (this.kind) {
      case 0:
        StringHelper hx = MoreObjects.toStringHelper(this);
        hx.addObject((CallOptions) this.callOptions, "callOptions");
        hx.addInt(this.previousAttempts, "previousAttempts");
        hx.addBoolean("isTransparentRetry", this.isTransparentRetry);
        return hx.toString();
      default:
        return super.toString();
    }
  }

  public CallAttemptState(FloatingActionButton view) {
    this.kind = 2;
    this.isTransparentRetry = false;
    this.previousAttempts = 0;
    this.callOptions = view;
  }

  public CallAttemptState() {
    this.kind = 1;
  }
}
