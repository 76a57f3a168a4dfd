package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.LoadingBinding;

public final class FragmentInvoiceItemsObBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fabBack;

  @NonNull
  public final ExtendedFloatingActionButton fabNext;

  @NonNull
  public final LoadingBinding itemLoading;

  @NonNull
  public final LayoutHeaderCardInInvoiceOnboardingBinding layoutHeaderCardInInvoiceOnboarding;

  @NonNull
  public final LayoutInvoiceItemsOnboardingBinding layoutInvoiceItems;

  public FragmentInvoiceItemsObBinding(@NonNull FrameLayout rootView, @NonNull ExtendedFloatingActionButton fabBack, @NonNull ExtendedFloatingActionButton fabNext, @NonNull LoadingBinding itemLoading, @NonNull LayoutHeaderCardInInvoiceOnboardingBinding layoutHeaderCardInInvoiceOnboarding, @NonNull LayoutInvoiceItemsOnboardingBinding layoutInvoiceItems) {
    this.rootView = rootView;
    this.fabBack = fabBack;
    this.fabNext = fabNext;
    this.itemLoading = itemLoading;
    this.layoutHeaderCardInInvoiceOnboarding = layoutHeaderCardInInvoiceOnboarding;
    this.layoutInvoiceItems = layoutInvoiceItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceItemsObBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceItemsObBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invoice_items_ob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceItemsObBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fab_back;
      ExtendedFloatingActionButton fabBack = ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.fab_next;
      ExtendedFloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.item_loading;
      View itemLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingView == null) {
        break missingId;
      }
      LoadingBinding itemLoading = LoadingBinding.bind(itemLoadingView);

      id = R.id.layout_header_card_in_invoice_onboarding;
      View layoutHeaderCardInInvoiceOnboardingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderCardInInvoiceOnboardingView == null) {
        break missingId;
      }
      LayoutHeaderCardInInvoiceOnboardingBinding layoutHeaderCardInInvoiceOnboarding = LayoutHeaderCardInInvoiceOnboardingBinding.bind(layoutHeaderCardInInvoiceOnboardingView);

      id = R.id.layout_invoice_items;
      View layoutInvoiceItemsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiceItemsView == null) {
        break missingId;
      }
      LayoutInvoiceItemsOnboardingBinding layoutInvoiceItems = LayoutInvoiceItemsOnboardingBinding.bind(layoutInvoiceItemsView);

      return new FragmentInvoiceItemsObBinding((FrameLayout) rootView, fabBack, fabNext, itemLoading, layoutHeaderCardInInvoiceOnboarding, layoutInvoiceItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
