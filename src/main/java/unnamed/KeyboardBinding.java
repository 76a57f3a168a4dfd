package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

/**
 * Binding of keyboard_calc, the calculator keyboard of KeyBoardBS: twelve key buttons, the four
 * operators, close, backspace and the display.
 */
public final class KeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button digit1;

  @NonNull
  public final Button digit2;

  @NonNull
  public final Button digit3;

  @NonNull
  public final Button digit4;

  @NonNull
  public final Button digit5;

  @NonNull
  public final Button digit6;

  @NonNull
  public final Button digit7;

  @NonNull
  public final Button digit8;

  @NonNull
  public final Button digit9;

  @NonNull
  public final Button digit10;

  @NonNull
  public final Button digit11;

  @NonNull
  public final Button digit12;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final Button minusButton;

  @NonNull
  public final Button divideButton;

  @NonNull
  public final Button multiplyButton;

  @NonNull
  public final ImageButton backspaceButton;

  @NonNull
  public final TextView display;

  public KeyboardBinding(@NonNull LinearLayout rootView, @NonNull Button digit1, @NonNull Button digit2, @NonNull Button digit3, @NonNull Button digit4, @NonNull Button digit5, @NonNull Button digit6, @NonNull Button digit7, @NonNull Button digit8, @NonNull Button digit9, @NonNull Button digit10, @NonNull Button digit11, @NonNull Button digit12, @NonNull Button closeButton, @NonNull Button plusButton, @NonNull Button minusButton, @NonNull Button divideButton, @NonNull Button multiplyButton, @NonNull ImageButton backspaceButton, @NonNull TextView display) {
    this.rootView = rootView;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.digit5 = digit5;
    this.digit6 = digit6;
    this.digit7 = digit7;
    this.digit8 = digit8;
    this.digit9 = digit9;
    this.digit10 = digit10;
    this.digit11 = digit11;
    this.digit12 = digit12;
    this.closeButton = closeButton;
    this.plusButton = plusButton;
    this.minusButton = minusButton;
    this.divideButton = divideButton;
    this.multiplyButton = multiplyButton;
    this.backspaceButton = backspaceButton;
    this.display = display;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_calc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.digit_1;
      Button digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.digit_2;
      Button digit2 = ViewBindings.findChildViewById(rootView, id);
      if (digit2 == null) {
        break missingId;
      }

      id = R.id.digit_3;
      Button digit3 = ViewBindings.findChildViewById(rootView, id);
      if (digit3 == null) {
        break missingId;
      }

      id = R.id.digit_4;
      Button digit4 = ViewBindings.findChildViewById(rootView, id);
      if (digit4 == null) {
        break missingId;
      }

      id = R.id.digit_5;
      Button digit5 = ViewBindings.findChildViewById(rootView, id);
      if (digit5 == null) {
        break missingId;
      }

      id = R.id.digit_6;
      Button digit6 = ViewBindings.findChildViewById(rootView, id);
      if (digit6 == null) {
        break missingId;
      }

      id = R.id.digit_7;
      Button digit7 = ViewBindings.findChildViewById(rootView, id);
      if (digit7 == null) {
        break missingId;
      }

      id = R.id.digit_8;
      Button digit8 = ViewBindings.findChildViewById(rootView, id);
      if (digit8 == null) {
        break missingId;
      }

      id = R.id.digit_9;
      Button digit9 = ViewBindings.findChildViewById(rootView, id);
      if (digit9 == null) {
        break missingId;
      }

      id = R.id.digit_10;
      Button digit10 = ViewBindings.findChildViewById(rootView, id);
      if (digit10 == null) {
        break missingId;
      }

      id = R.id.digit_11;
      Button digit11 = ViewBindings.findChildViewById(rootView, id);
      if (digit11 == null) {
        break missingId;
      }

      id = R.id.digit_12;
      Button digit12 = ViewBindings.findChildViewById(rootView, id);
      if (digit12 == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.plus_button;
      Button plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.minus_button;
      Button minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.divide_button;
      Button divideButton = ViewBindings.findChildViewById(rootView, id);
      if (divideButton == null) {
        break missingId;
      }

      id = R.id.multiply_button;
      Button multiplyButton = ViewBindings.findChildViewById(rootView, id);
      if (multiplyButton == null) {
        break missingId;
      }

      id = R.id.backspace_button;
      ImageButton backspaceButton = ViewBindings.findChildViewById(rootView, id);
      if (backspaceButton == null) {
        break missingId;
      }

      id = R.id.display;
      TextView display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      return new KeyboardBinding((LinearLayout) rootView, digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9, digit10, digit11, digit12, closeButton, plusButton, minusButton, divideButton, multiplyButton, backspaceButton, display);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
