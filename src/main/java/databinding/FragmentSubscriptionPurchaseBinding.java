package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.LoadingBinding;
import net.galrevo.booking.ui.view.customView.EmptyPageLayout;
import net.galrevo.booking.ui.view.customView.v4components.InfoCustomView;

public final class FragmentSubscriptionPurchaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnPurchase;

  @NonNull
  public final MaterialButton btnSupport;

  @NonNull
  public final EmptyPageLayout emptyPageLayout;

  @NonNull
  public final InfoCustomView infoView;

  @NonNull
  public final LinearLayout layoutBenefits;

  @NonNull
  public final LinearLayout layoutBtns;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final RecyclerView rvPremiumFaq;

  @NonNull
  public final TextView tvBillsCount;

  public FragmentSubscriptionPurchaseBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnPurchase, @NonNull MaterialButton btnSupport, @NonNull EmptyPageLayout emptyPageLayout, @NonNull InfoCustomView infoView, @NonNull LinearLayout layoutBenefits, @NonNull LinearLayout layoutBtns, @NonNull LoadingBinding loading, @NonNull FrameLayout loadingView, @NonNull RecyclerView rvBenefits, @NonNull RecyclerView rvPlans, @NonNull RecyclerView rvPremiumFaq, @NonNull TextView tvBillsCount) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.btnSupport = btnSupport;
    this.emptyPageLayout = emptyPageLayout;
    this.infoView = infoView;
    this.layoutBenefits = layoutBenefits;
    this.layoutBtns = layoutBtns;
    this.loading = loading;
    this.loadingView = loadingView;
    this.rvBenefits = rvBenefits;
    this.rvPlans = rvPlans;
    this.rvPremiumFaq = rvPremiumFaq;
    this.tvBillsCount = tvBillsCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscription_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_purchase;
      MaterialButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btn_support;
      MaterialButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.empty_page_layout;
      EmptyPageLayout emptyPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageLayout == null) {
        break missingId;
      }

      id = R.id.info_view;
      InfoCustomView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.layout_benefits;
      LinearLayout layoutBenefits = ViewBindings.findChildViewById(rootView, id);
      if (layoutBenefits == null) {
        break missingId;
      }

      id = R.id.layout_btns;
      LinearLayout layoutBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtns == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_benefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.rv_plans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.rv_premium_faq;
      RecyclerView rvPremiumFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvPremiumFaq == null) {
        break missingId;
      }

      id = R.id.tv_bills_count;
      TextView tvBillsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillsCount == null) {
        break missingId;
      }

      return new FragmentSubscriptionPurchaseBinding((FrameLayout) rootView, btnPurchase, btnSupport, emptyPageLayout, infoView, layoutBenefits, layoutBtns, binding_loading, loadingView, rvBenefits, rvPlans, rvPremiumFaq, tvBillsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
