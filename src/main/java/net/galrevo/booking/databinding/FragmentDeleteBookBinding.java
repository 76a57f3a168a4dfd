package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;

public final class FragmentDeleteBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTextForDelete;

  @NonNull
  public final EditText edtNameBook;

  @NonNull
  public final MaterialButton btnDeleteBook;

  @NonNull
  public final LoadingBinding itemLoading;

  public FragmentDeleteBookBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTextForDelete, @NonNull EditText edtNameBook, @NonNull MaterialButton btnDeleteBook, @NonNull LoadingBinding itemLoading) {
    this.rootView = rootView;
    this.tvTextForDelete = tvTextForDelete;
    this.edtNameBook = edtNameBook;
    this.btnDeleteBook = btnDeleteBook;
    this.itemLoading = itemLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delete_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_for_delete;
      TextView tvTextForDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvTextForDelete == null) {
        break missingId;
      }
      id = R.id.edt_name_book;
      EditText edtNameBook = ViewBindings.findChildViewById(rootView, id);
      if (edtNameBook == null) {
        break missingId;
      }
      id = R.id.btn_delete_book;
      MaterialButton btnDeleteBook = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteBook == null) {
        break missingId;
      }
      id = R.id.item_loading;
      View itemLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingView == null) {
        break missingId;
      }
      LoadingBinding itemLoading = LoadingBinding.bind(itemLoadingView);

      return new FragmentDeleteBookBinding((ConstraintLayout) rootView, tvTextForDelete, edtNameBook, btnDeleteBook, itemLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
