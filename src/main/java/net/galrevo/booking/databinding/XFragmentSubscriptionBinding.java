package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import hivatec.ir.hivatectools.views.HivaButton;
import net.galrevo.booking.R;

public final class XFragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HivaButton btBuy;

  @NonNull
  public final RecyclerView subScrPlans;

  @NonNull
  public final LoadingBinding itemLoading;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBar loading;

  public XFragmentSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull HivaButton btBuy, @NonNull RecyclerView subScrPlans, @NonNull LoadingBinding itemLoading, @NonNull ImageView backButton, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.btBuy = btBuy;
    this.subScrPlans = subScrPlans;
    this.itemLoading = itemLoading;
    this.backButton = backButton;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XFragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XFragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x_fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XFragmentSubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btBuy;
      HivaButton btBuy = ViewBindings.findChildViewById(rootView, id);
      if (btBuy == null) {
        break missingId;
      }

      id = R.id.subScrPlans;
      RecyclerView subScrPlans = ViewBindings.findChildViewById(rootView, id);
      if (subScrPlans == null) {
        break missingId;
      }

      id = R.id.itemLoading;
      View itemLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingView == null) {
        break missingId;
      }
      LoadingBinding itemLoading = LoadingBinding.bind(itemLoadingView);

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new XFragmentSubscriptionBinding((ConstraintLayout) rootView, btBuy, subScrPlans, itemLoading, backButton, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
