package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;

public final class FragmentSupportAndFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSupport;

  @NonNull
  public final CheckBox cbAcceptSupport;

  @NonNull
  public final RecyclerView rvFaq;

  public FragmentSupportAndFaqBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSupport, @NonNull CheckBox cbAcceptSupport, @NonNull RecyclerView rvFaq) {
    this.rootView = rootView;
    this.btnSupport = btnSupport;
    this.cbAcceptSupport = cbAcceptSupport;
    this.rvFaq = rvFaq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportAndFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportAndFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_support_and_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportAndFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_support;
      MaterialButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }
      id = R.id.cb_accept_support;
      CheckBox cbAcceptSupport = ViewBindings.findChildViewById(rootView, id);
      if (cbAcceptSupport == null) {
        break missingId;
      }
      id = R.id.rv_faq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }
      return new FragmentSupportAndFaqBinding((ConstraintLayout) rootView, btnSupport, cbAcceptSupport, rvFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
