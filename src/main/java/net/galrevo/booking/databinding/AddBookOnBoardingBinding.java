package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import net.galrevo.booking.R;

public final class AddBookOnBoardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton addBookOnBoardingView;

  @NonNull
  public final LoadingBinding guestLogOutBottomSheetRelativeLayout;

  @NonNull
  public final TextInputEditText addBookOnBoardingAddBookOnBoardingView3;

  @NonNull
  public final TextView addBookOnBoardingAddBookOnBoardingView5;

  @NonNull
  public final TextView addBookOnBoardingAddBookOnBoardingView6;

  public AddBookOnBoardingBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton addBookOnBoardingView, @NonNull LoadingBinding guestLogOutBottomSheetRelativeLayout, @NonNull TextInputEditText addBookOnBoardingAddBookOnBoardingView3, @NonNull TextView addBookOnBoardingAddBookOnBoardingView5, @NonNull TextView addBookOnBoardingAddBookOnBoardingView6) {
    this.rootView = rootView;
    this.addBookOnBoardingView = addBookOnBoardingView;
    this.guestLogOutBottomSheetRelativeLayout = guestLogOutBottomSheetRelativeLayout;
    this.addBookOnBoardingAddBookOnBoardingView3 = addBookOnBoardingAddBookOnBoardingView3;
    this.addBookOnBoardingAddBookOnBoardingView5 = addBookOnBoardingAddBookOnBoardingView5;
    this.addBookOnBoardingAddBookOnBoardingView6 = addBookOnBoardingAddBookOnBoardingView6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBookOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBookOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_book_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBookOnBoardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.add_book_on_boarding_view;
      MaterialButton addBookOnBoardingView = ViewBindings.findChildViewById(rootView, id);
      if (addBookOnBoardingView == null) {
        break missingId;
      }

      id = R.id.guest_log_out_bottom_sheet_relative_layout;
      View guestLogOutBottomSheetRelativeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (guestLogOutBottomSheetRelativeLayoutView == null) {
        break missingId;
      }
      LoadingBinding guestLogOutBottomSheetRelativeLayout = LoadingBinding.bind(guestLogOutBottomSheetRelativeLayoutView);

      id = R.id.add_book_on_boarding_add_book_on_boarding_view_3;
      TextInputEditText addBookOnBoardingAddBookOnBoardingView3 = ViewBindings.findChildViewById(rootView, id);
      if (addBookOnBoardingAddBookOnBoardingView3 == null) {
        break missingId;
      }

      id = R.id.add_book_on_boarding_add_book_on_boarding_view_5;
      TextView addBookOnBoardingAddBookOnBoardingView5 = ViewBindings.findChildViewById(rootView, id);
      if (addBookOnBoardingAddBookOnBoardingView5 == null) {
        break missingId;
      }

      id = R.id.add_book_on_boarding_add_book_on_boarding_view_6;
      TextView addBookOnBoardingAddBookOnBoardingView6 = ViewBindings.findChildViewById(rootView, id);
      if (addBookOnBoardingAddBookOnBoardingView6 == null) {
        break missingId;
      }

      return new AddBookOnBoardingBinding((FrameLayout) rootView, addBookOnBoardingView, guestLogOutBottomSheetRelativeLayout, addBookOnBoardingAddBookOnBoardingView3, addBookOnBoardingAddBookOnBoardingView5, addBookOnBoardingAddBookOnBoardingView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
