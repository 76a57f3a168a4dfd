package databinding;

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
import net.galrevo.booking.R;

public final class FragmentFabObBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnStartOnboarding;

  @NonNull
  public final TextView tvStartGiftText;

  public FragmentFabObBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnStartOnboarding, @NonNull TextView tvStartGiftText) {
    this.rootView = rootView;
    this.btnStartOnboarding = btnStartOnboarding;
    this.tvStartGiftText = tvStartGiftText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFabObBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFabObBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fab_ob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFabObBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_start_onboarding;
      MaterialButton btnStartOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (btnStartOnboarding == null) {
        break missingId;
      }

      id = R.id.tv_start_gift_text;
      TextView tvStartGiftText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartGiftText == null) {
        break missingId;
      }

      return new FragmentFabObBinding((FrameLayout) rootView, btnStartOnboarding, tvStartGiftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
