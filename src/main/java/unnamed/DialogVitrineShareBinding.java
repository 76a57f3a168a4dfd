package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;

public final class DialogVitrineShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetHeader bottomsheetheaderVitrineShare;

  @NonNull
  public final TextView labelVitrineAnnounce;

  @NonNull
  public final TextView tvVitrineLink;

  @NonNull
  public final MaterialButton btnCopyVitrine;

  @NonNull
  public final MaterialButton btnShareVitrine;

  public DialogVitrineShareBinding(@NonNull LinearLayout rootView, @NonNull BottomSheetHeader bottomsheetheaderVitrineShare, @NonNull TextView labelVitrineAnnounce, @NonNull TextView tvVitrineLink, @NonNull MaterialButton btnCopyVitrine, @NonNull MaterialButton btnShareVitrine) {
    this.rootView = rootView;
    this.bottomsheetheaderVitrineShare = bottomsheetheaderVitrineShare;
    this.labelVitrineAnnounce = labelVitrineAnnounce;
    this.tvVitrineLink = tvVitrineLink;
    this.btnCopyVitrine = btnCopyVitrine;
    this.btnShareVitrine = btnShareVitrine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVitrineShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVitrineShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vitrine_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVitrineShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottomsheetheader_vitrine_share;
      BottomSheetHeader bottomsheetheaderVitrineShare = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetheaderVitrineShare == null) {
        break missingId;
      }

      id = R.id.label_vitrine_announce;
      TextView labelVitrineAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (labelVitrineAnnounce == null) {
        break missingId;
      }

      id = R.id.tv_vitrine_link;
      TextView tvVitrineLink = ViewBindings.findChildViewById(rootView, id);
      if (tvVitrineLink == null) {
        break missingId;
      }

      id = R.id.btn_copy_vitrine;
      MaterialButton btnCopyVitrine = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyVitrine == null) {
        break missingId;
      }

      id = R.id.btn_share_vitrine;
      MaterialButton btnShareVitrine = ViewBindings.findChildViewById(rootView, id);
      if (btnShareVitrine == null) {
        break missingId;
      }

      return new DialogVitrineShareBinding((LinearLayout) rootView, bottomsheetheaderVitrineShare, labelVitrineAnnounce, tvVitrineLink, btnCopyVitrine, btnShareVitrine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
