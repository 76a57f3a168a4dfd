package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

public final class ItemTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ComposeView videoPlayerCompose;

  public ItemTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivArrow, @NonNull LinearLayout layoutDescription, @NonNull TextView tvDescription, @NonNull ComposeView videoPlayerCompose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivArrow = ivArrow;
    this.layoutDescription = layoutDescription;
    this.tvDescription = tvDescription;
    this.videoPlayerCompose = videoPlayerCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_description;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.video_player_compose;
      ComposeView videoPlayerCompose = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerCompose == null) {
        break missingId;
      }

      return new ItemTutorialBinding((ConstraintLayout) rootView, tvTitle, ivArrow, layoutDescription, tvDescription, videoPlayerCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
