package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

/**
 * View binding of res/layout/calculator_keyboard.xml: the calculator keyboard of the bill and invoice
 * forms (digits, 000, decimal point, the four operators, delete and hide-keyboard).
 */
public final class CalculatorKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Button key0;
  @NonNull
  public final Button key1;
  @NonNull
  public final Button key2;
  @NonNull
  public final Button key3;
  @NonNull
  public final Button key4;
  @NonNull
  public final Button key5;
  @NonNull
  public final Button key6;
  @NonNull
  public final Button key7;
  @NonNull
  public final Button key8;
  @NonNull
  public final Button key9;
  @NonNull
  public final Button key000;
  @NonNull
  public final Button keyDot;
  @NonNull
  public final Button keyPlus;
  @NonNull
  public final Button keyMinus;
  @NonNull
  public final Button keyMultiply;
  @NonNull
  public final Button keyDivide;
  @NonNull
  public final ImageButton keyDelete;
  @NonNull
  public final ImageButton keyHide;
  private CalculatorKeyboardBinding(@NonNull LinearLayout rootView, @NonNull Button key0, @NonNull Button key1, @NonNull Button key2, @NonNull Button key3, @NonNull Button key4, @NonNull Button key5, @NonNull Button key6, @NonNull Button key7, @NonNull Button key8, @NonNull Button key9, @NonNull Button key000, @NonNull Button keyDot, @NonNull Button keyPlus, @NonNull Button keyMinus, @NonNull Button keyMultiply, @NonNull Button keyDivide, @NonNull ImageButton keyDelete, @NonNull ImageButton keyHide) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.key000 = key000;
    this.keyDot = keyDot;
    this.keyPlus = keyPlus;
    this.keyMinus = keyMinus;
    this.keyMultiply = keyMultiply;
    this.keyDivide = keyDivide;
    this.keyDelete = keyDelete;
    this.keyHide = keyHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calculator_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorKeyboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.key_0;
      Button key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key_1;
      Button key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key_2;
      Button key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key_3;
      Button key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key_4;
      Button key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key_5;
      Button key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key_6;
      Button key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key_7;
      Button key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key_8;
      Button key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key_9;
      Button key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key_000;
      Button key000 = ViewBindings.findChildViewById(rootView, id);
      if (key000 == null) {
        break missingId;
      }

      id = R.id.key_dot;
      Button keyDot = ViewBindings.findChildViewById(rootView, id);
      if (keyDot == null) {
        break missingId;
      }

      id = R.id.key_plus;
      Button keyPlus = ViewBindings.findChildViewById(rootView, id);
      if (keyPlus == null) {
        break missingId;
      }

      id = R.id.key_minus;
      Button keyMinus = ViewBindings.findChildViewById(rootView, id);
      if (keyMinus == null) {
        break missingId;
      }

      id = R.id.key_multiply;
      Button keyMultiply = ViewBindings.findChildViewById(rootView, id);
      if (keyMultiply == null) {
        break missingId;
      }

      id = R.id.key_divide;
      Button keyDivide = ViewBindings.findChildViewById(rootView, id);
      if (keyDivide == null) {
        break missingId;
      }

      id = R.id.key_delete;
      ImageButton keyDelete = ViewBindings.findChildViewById(rootView, id);
      if (keyDelete == null) {
        break missingId;
      }

      id = R.id.key_hide;
      ImageButton keyHide = ViewBindings.findChildViewById(rootView, id);
      if (keyHide == null) {
        break missingId;
      }

      return new CalculatorKeyboardBinding((LinearLayout) rootView, key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, key000, keyDot, keyPlus, keyMinus, keyMultiply, keyDivide, keyDelete, keyHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
