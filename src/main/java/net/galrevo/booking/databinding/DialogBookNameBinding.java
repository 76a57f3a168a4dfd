package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.galrevo.booking.R;

public final class DialogBookNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout bookNameInputLayout;

  @NonNull
  public final TextInputEditText bookNameInput;

  @NonNull
  public final MaterialButton btnSubmitBookName;

  @NonNull
  public final MaterialButton btnCancelBookName;

  public DialogBookNameBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout bookNameInputLayout, @NonNull TextInputEditText bookNameInput, @NonNull MaterialButton btnSubmitBookName, @NonNull MaterialButton btnCancelBookName) {
    this.rootView = rootView;
    this.bookNameInputLayout = bookNameInputLayout;
    this.bookNameInput = bookNameInput;
    this.btnSubmitBookName = btnSubmitBookName;
    this.btnCancelBookName = btnCancelBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_book_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_name_input_layout;
      TextInputLayout bookNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookNameInputLayout == null) {
        break missingId;
      }
      id = R.id.book_name_input;
      TextInputEditText bookNameInput = ViewBindings.findChildViewById(rootView, id);
      if (bookNameInput == null) {
        break missingId;
      }
      id = R.id.btn_submit_book_name;
      MaterialButton btnSubmitBookName = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitBookName == null) {
        break missingId;
      }
      id = R.id.btn_cancel_book_name;
      MaterialButton btnCancelBookName = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelBookName == null) {
        break missingId;
      }

      return new DialogBookNameBinding((LinearLayout) rootView, bookNameInputLayout, bookNameInput, btnSubmitBookName, btnCancelBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
