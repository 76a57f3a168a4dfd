package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of layout_action_item that ActionItem keeps (it looks them up itself). */
public final class ActionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final View topDividerView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View connectorView;

  public ActionItemBinding(@NonNull ConstraintLayout root, @NonNull View bottomDividerView, @NonNull View topDividerView, @NonNull ImageView iconView, @NonNull ImageView arrowView, @NonNull TextView descriptionView, @NonNull TextView titleView, @NonNull View connectorView) {
    this.root = root;
    this.bottomDividerView = bottomDividerView;
    this.topDividerView = topDividerView;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
    this.connectorView = connectorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
