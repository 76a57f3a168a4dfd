package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.LayoutFilterSortSearchBinding;
import net.galrevo.booking.ui.view.customView.EmptyPageLayout;
import net.galrevo.booking.ui.view.customView.v4components.BusinessInfoWidget;

/**
 * View binding of fragment_catalog (FragmentCatalog): the views the catalog screen looks up.
 */
public final class FragmentCatalogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BusinessInfoWidget widgetBusinessInfo;

  @NonNull
  public final LayoutFilterSortSearchBinding layoutFilterAndSort;

  @NonNull
  public final HorizontalScrollView chipScrollview;

  @NonNull
  public final ChipGroup cgCategories;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EmptyPageLayout emptyPageLayout;

  @NonNull
  public final LinearLayout ownerButtonsLayout;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnCopyLink;

  @NonNull
  public final Button btnRegisterCatalog;

  private FragmentCatalogBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BusinessInfoWidget widgetBusinessInfo,
      @NonNull LayoutFilterSortSearchBinding layoutFilterAndSort,
      @NonNull HorizontalScrollView chipScrollview, @NonNull ChipGroup cgCategories,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView rv,
      @NonNull EmptyPageLayout emptyPageLayout, @NonNull LinearLayout ownerButtonsLayout,
      @NonNull Button btnShare, @NonNull Button btnCopyLink, @NonNull Button btnRegisterCatalog) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.widgetBusinessInfo = widgetBusinessInfo;
    this.layoutFilterAndSort = layoutFilterAndSort;
    this.chipScrollview = chipScrollview;
    this.cgCategories = cgCategories;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rv = rv;
    this.emptyPageLayout = emptyPageLayout;
    this.ownerButtonsLayout = ownerButtonsLayout;
    this.btnShare = btnShare;
    this.btnCopyLink = btnCopyLink;
    this.btnRegisterCatalog = btnRegisterCatalog;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.widget_business_info;
      BusinessInfoWidget widgetBusinessInfo = ViewBindings.findChildViewById(rootView, id);
      if (widgetBusinessInfo == null) {
        break missingId;
      }

      id = R.id.layout_filter_and_sort;
      View layoutFilterAndSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterAndSort == null) {
        break missingId;
      }
      LayoutFilterSortSearchBinding binding_layoutFilterAndSort = LayoutFilterSortSearchBinding.bind(layoutFilterAndSort);

      id = R.id.chip_scrollview;
      HorizontalScrollView chipScrollview = ViewBindings.findChildViewById(rootView, id);
      if (chipScrollview == null) {
        break missingId;
      }

      id = R.id.cg_categories;
      ChipGroup cgCategories = ViewBindings.findChildViewById(rootView, id);
      if (cgCategories == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.empty_page_layout;
      EmptyPageLayout emptyPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageLayout == null) {
        break missingId;
      }

      id = R.id.owner_buttons_layout;
      LinearLayout ownerButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerButtonsLayout == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_copy_link;
      Button btnCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLink == null) {
        break missingId;
      }

      id = R.id.btn_register_catalog;
      Button btnRegisterCatalog = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterCatalog == null) {
        break missingId;
      }

      return new FragmentCatalogBinding((CoordinatorLayout) rootView, appbar, widgetBusinessInfo,
          binding_layoutFilterAndSort, chipScrollview, cgCategories, swipeRefreshLayout, rv,
          emptyPageLayout, ownerButtonsLayout, btnShare, btnCopyLink, btnRegisterCatalog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
