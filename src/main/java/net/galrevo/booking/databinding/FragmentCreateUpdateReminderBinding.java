package net.galrevo.booking.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class FragmentCreateUpdateReminderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnDate;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView tvDescriptionCounter;

  @NonNull
  public final TextView tvDescriptionError;

  public FragmentCreateUpdateReminderBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btnDate, @NonNull MaterialButton btnSubmit, @NonNull EditText etDescription, @NonNull FrameLayout loadingLayout, @NonNull TextView tvDescriptionCounter, @NonNull TextView tvDescriptionError) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnSubmit = btnSubmit;
    this.etDescription = etDescription;
    this.loadingLayout = loadingLayout;
    this.tvDescriptionCounter = tvDescriptionCounter;
    this.tvDescriptionError = tvDescriptionError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
