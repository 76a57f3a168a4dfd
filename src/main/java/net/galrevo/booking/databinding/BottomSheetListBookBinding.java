package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.EmptyPageLayout;

public final class BottomSheetListBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBookButton;

  @NonNull
  public final ImageView archiveToggle;

  @NonNull
  public final ImageView clearSearchButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EmptyPageLayout emptyPageLayout;

  @NonNull
  public final View infoBanner;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout searchLayout;

  public BottomSheetListBookBinding(@NonNull LinearLayout rootView, @NonNull TextView addBookButton, @NonNull ImageView archiveToggle, @NonNull ImageView clearSearchButton, @NonNull ImageView closeButton, @NonNull EmptyPageLayout emptyPageLayout, @NonNull View infoBanner, @NonNull TextView listTitle, @NonNull RecyclerView recyclerView, @NonNull EditText searchInput, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.addBookButton = addBookButton;
    this.archiveToggle = archiveToggle;
    this.clearSearchButton = clearSearchButton;
    this.closeButton = closeButton;
    this.emptyPageLayout = emptyPageLayout;
    this.infoBanner = infoBanner;
    this.listTitle = listTitle;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetListBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetListBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_list_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetListBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.add_book_button;
      TextView addBookButton = ViewBindings.findChildViewById(rootView, id);
      if (addBookButton == null) {
        break missingId;
      }

      id = R.id.archive_toggle;
      ImageView archiveToggle = ViewBindings.findChildViewById(rootView, id);
      if (archiveToggle == null) {
        break missingId;
      }

      id = R.id.clear_search_button;
      ImageView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.empty_page_layout;
      EmptyPageLayout emptyPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageLayout == null) {
        break missingId;
      }

      id = R.id.info_banner;
      View infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      return new BottomSheetListBookBinding((LinearLayout) rootView, addBookButton, archiveToggle, clearSearchButton, closeButton, emptyPageLayout, infoBanner, listTitle, recyclerView, searchInput, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
