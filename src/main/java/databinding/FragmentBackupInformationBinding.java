package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

public final class FragmentBackupInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBackupCurrentDate;

  @NonNull
  public final TextView tvBackupCurrentNumber;

  public FragmentBackupInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBackupCurrentDate, @NonNull TextView tvBackupCurrentNumber) {
    this.rootView = rootView;
    this.tvBackupCurrentDate = tvBackupCurrentDate;
    this.tvBackupCurrentNumber = tvBackupCurrentNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_backup_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_backup_current_date;
      TextView tvBackupCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupCurrentDate == null) {
        break missingId;
      }

      id = R.id.tv_backup_current_number;
      TextView tvBackupCurrentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupCurrentNumber == null) {
        break missingId;
      }

      return new FragmentBackupInformationBinding((LinearLayout) rootView, tvBackupCurrentDate, tvBackupCurrentNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
