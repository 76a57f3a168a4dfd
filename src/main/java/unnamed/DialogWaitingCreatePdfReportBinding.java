package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import net.galrevo.booking.R;

public final class DialogWaitingCreatePdfReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView animationViewSuccess;

  @NonNull
  public final TextView tvWaiting;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvShare;

  public DialogWaitingCreatePdfReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView title, @NonNull LottieAnimationView animationView, @NonNull LottieAnimationView animationViewSuccess, @NonNull TextView tvWaiting, @NonNull TextView tvView, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.title = title;
    this.animationView = animationView;
    this.animationViewSuccess = animationViewSuccess;
    this.tvWaiting = tvWaiting;
    this.tvView = tvView;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingCreatePdfReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingCreatePdfReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_waiting_create_pdf_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitingCreatePdfReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animation_view_success;
      LottieAnimationView animationViewSuccess = ViewBindings.findChildViewById(rootView, id);
      if (animationViewSuccess == null) {
        break missingId;
      }

      id = R.id.tv_waiting;
      TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new DialogWaitingCreatePdfReportBinding((LinearLayout) rootView, btnClose, title, animationView, animationViewSuccess, tvWaiting, tvView, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
