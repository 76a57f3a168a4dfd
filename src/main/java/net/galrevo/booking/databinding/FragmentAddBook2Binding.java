package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.ListItem;

public final class FragmentAddBook2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListItem listItemBookName;

  @NonNull
  public final RadioGroup rgCurrency;

  @NonNull
  public final RadioButton rbToman;

  @NonNull
  public final RadioButton rbRial;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final MaterialButton btnAddBook;

  @NonNull
  public final LoadingBinding itemLoading;

  public FragmentAddBook2Binding(@NonNull ConstraintLayout rootView, @NonNull ListItem listItemBookName, @NonNull RadioGroup rgCurrency, @NonNull RadioButton rbToman, @NonNull RadioButton rbRial, @NonNull ImageView imgArrow, @NonNull MaterialButton btnAddBook, @NonNull LoadingBinding itemLoading) {
    this.rootView = rootView;
    this.listItemBookName = listItemBookName;
    this.rgCurrency = rgCurrency;
    this.rbToman = rbToman;
    this.rbRial = rbRial;
    this.imgArrow = imgArrow;
    this.btnAddBook = btnAddBook;
    this.itemLoading = itemLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBook2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBook2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_book2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBook2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_item_book_name;
      ListItem listItemBookName = ViewBindings.findChildViewById(rootView, id);
      if (listItemBookName == null) {
        break missingId;
      }
      id = R.id.rg_currency;
      RadioGroup rgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rgCurrency == null) {
        break missingId;
      }
      id = R.id.rb_toman;
      RadioButton rbToman = ViewBindings.findChildViewById(rootView, id);
      if (rbToman == null) {
        break missingId;
      }
      id = R.id.rb_rial;
      RadioButton rbRial = ViewBindings.findChildViewById(rootView, id);
      if (rbRial == null) {
        break missingId;
      }
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }
      id = R.id.btn_add_book;
      MaterialButton btnAddBook = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBook == null) {
        break missingId;
      }
      id = R.id.item_loading;
      View itemLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingView == null) {
        break missingId;
      }
      LoadingBinding itemLoading = LoadingBinding.bind(itemLoadingView);

      return new FragmentAddBook2Binding((ConstraintLayout) rootView, listItemBookName, rgCurrency, rbToman, rbRial, imgArrow, btnAddBook, itemLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
