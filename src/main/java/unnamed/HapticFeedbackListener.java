/*
 * Sends haptic feedback requests to a View through ViewCompat, after filtering the requested type
 * against a fixed set of accepted values. Both kinds apply the same filter. Kind 0 passes the view
 * as a plain View. Any other kind casts it to AndroidComposeView first, which throws
 * ClassCastException for any other view.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.core.view.ViewCompat;

public final class HapticFeedbackListener implements HapticFeedBack {
  public final int kind;

  public final View view;

  public HapticFeedbackListener(int kind, View view) {
    this.kind = kind;
    this.view = view;
  }

  @Override
  public final void onHapticFeedback(int type) {
    // Starts at 1, so type 1 passes through unchanged even though it has no branch of its own.
    int feedback = 1;
    switch (this.kind) {
      case 0: {
        // known feedback constants pass through, anything else becomes -1
        if (type == 16) {
          feedback = 16;
        } else if (type == 6) {
          feedback = 6;
        } else if (type == 13) {
          feedback = 13;
        } else if (type == 23) {
          feedback = 23;
        } else if (type == 3) {
          feedback = 3;
        } else if (type == 0) {
          feedback = 0;
        } else if (type == 17) {
          feedback = 17;
        } else if (type == 27) {
          feedback = 27;
        } else if (type == 26) {
          feedback = 26;
        } else if (type == 9) {
          feedback = 9;
        } else if (type == 22) {
          feedback = 22;
        } else if (type == 21) {
          feedback = 21;
        } else if (type != 1) {
          feedback = -1;
        }
        ViewCompat.performHapticFeedback(this.view, feedback);
        return;
      }
      default: {
        if (type == 16) {
          feedback = 16;
        } else if (type == 6) {
          feedback = 6;
        } else if (type == 13) {
          feedback = 13;
        } else if (type == 23) {
          feedback = 23;
        } else if (type == 3) {
          feedback = 3;
        } else if (type == 0) {
          feedback = 0;
        } else if (type == 17) {
          feedback = 17;
        } else if (type == 27) {
          feedback = 27;
        } else if (type == 26) {
          feedback = 26;
        } else if (type == 9) {
          feedback = 9;
        } else if (type == 22) {
          feedback = 22;
        } else if (type == 21) {
          feedback = 21;
        } else if (type != 1) {
          feedback = -1;
        }
        // Uses the same table as kind 0, so a change to the accepted values must be made in both
        // branches.
        ViewCompat.performHapticFeedback((AndroidComposeView) this.view, feedback);
        return;
      }
    }
  }
}
