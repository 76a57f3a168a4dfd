package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

public final class TransactionKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOne;

  @NonNull
  public final TextView btnTwo;

  @NonNull
  public final TextView btnThree;

  @NonNull
  public final TextView btnFour;

  @NonNull
  public final TextView btnFive;

  @NonNull
  public final TextView btnSix;

  @NonNull
  public final TextView btnSeven;

  @NonNull
  public final TextView btnEight;

  @NonNull
  public final TextView btnNine;

  @NonNull
  public final TextView btnZero;

  @NonNull
  public final TextView btnTripleZero;

  @NonNull
  public final TextView btnDot;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnSubtract;

  @NonNull
  public final TextView btnMultiply;

  @NonNull
  public final TextView btnDivide;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnHide;

  public TransactionKeyboardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOne, @NonNull TextView btnTwo, @NonNull TextView btnThree, @NonNull TextView btnFour, @NonNull TextView btnFive, @NonNull TextView btnSix, @NonNull TextView btnSeven, @NonNull TextView btnEight, @NonNull TextView btnNine, @NonNull TextView btnZero, @NonNull TextView btnTripleZero, @NonNull TextView btnDot, @NonNull TextView btnAdd, @NonNull TextView btnSubtract, @NonNull TextView btnMultiply, @NonNull TextView btnDivide, @NonNull ImageView btnClear, @NonNull ImageView btnHide) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.btnThree = btnThree;
    this.btnFour = btnFour;
    this.btnFive = btnFive;
    this.btnSix = btnSix;
    this.btnSeven = btnSeven;
    this.btnEight = btnEight;
    this.btnNine = btnNine;
    this.btnZero = btnZero;
    this.btnTripleZero = btnTripleZero;
    this.btnDot = btnDot;
    this.btnAdd = btnAdd;
    this.btnSubtract = btnSubtract;
    this.btnMultiply = btnMultiply;
    this.btnDivide = btnDivide;
    this.btnClear = btnClear;
    this.btnHide = btnHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_transaction_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionKeyboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_one;
      TextView btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_two;
      TextView btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.btn_three;
      TextView btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btn_four;
      TextView btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btn_five;
      TextView btnFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btn_six;
      TextView btnSix = ViewBindings.findChildViewById(rootView, id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btn_seven;
      TextView btnSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btn_eight;
      TextView btnEight = ViewBindings.findChildViewById(rootView, id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.btn_nine;
      TextView btnNine = ViewBindings.findChildViewById(rootView, id);
      if (btnNine == null) {
        break missingId;
      }

      id = R.id.btn_zero;
      TextView btnZero = ViewBindings.findChildViewById(rootView, id);
      if (btnZero == null) {
        break missingId;
      }

      id = R.id.btn_triple_zero;
      TextView btnTripleZero = ViewBindings.findChildViewById(rootView, id);
      if (btnTripleZero == null) {
        break missingId;
      }

      id = R.id.btn_dot;
      TextView btnDot = ViewBindings.findChildViewById(rootView, id);
      if (btnDot == null) {
        break missingId;
      }

      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_subtract;
      TextView btnSubtract = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtract == null) {
        break missingId;
      }

      id = R.id.btn_multiply;
      TextView btnMultiply = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiply == null) {
        break missingId;
      }

      id = R.id.btn_divide;
      TextView btnDivide = ViewBindings.findChildViewById(rootView, id);
      if (btnDivide == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_hide;
      ImageView btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      return new TransactionKeyboardBinding((LinearLayout) rootView, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero, btnTripleZero, btnDot, btnAdd, btnSubtract, btnMultiply, btnDivide, btnClear, btnHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
