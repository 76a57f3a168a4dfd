package net.galrevo.booking.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_partners: the search bar, the loading overlay and the partners list.
 * PartnersFragment looks its views up itself.
 */
public final class FragmentPartnersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutFilterSortSearchBinding partnersFragmentView;

  @NonNull
  public final LoadingBinding partnersFragmentPartnersFragmentView;

  @NonNull
  public final RecyclerView partnersFragmentPartnersFragmentView2;

  public FragmentPartnersBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutFilterSortSearchBinding partnersFragmentView,
      @NonNull LoadingBinding partnersFragmentPartnersFragmentView,
      @NonNull RecyclerView partnersFragmentPartnersFragmentView2) {
    this.rootView = rootView;
    this.partnersFragmentView = partnersFragmentView;
    this.partnersFragmentPartnersFragmentView = partnersFragmentPartnersFragmentView;
    this.partnersFragmentPartnersFragmentView2 = partnersFragmentPartnersFragmentView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
