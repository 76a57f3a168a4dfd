package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.LoadingBinding;
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;
import net.galrevo.booking.ui.view.customView.v4components.ListItem;

/** Binding of dialog_create_reminder, the views CreateReminderBottomSheet reads. */
public final class DialogCreateReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetHeader bshCreateReminder;

  @NonNull
  public final ListItem listItemSelectDateCreateReminder;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextInputEditText tieCreateReminderDescription;

  @NonNull
  public final TextInputLayout tilCreateReminderDescription;

  public DialogCreateReminderBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetHeader bshCreateReminder, @NonNull ListItem listItemSelectDateCreateReminder,
      @NonNull LoadingBinding loading, @NonNull TextInputEditText tieCreateReminderDescription,
      @NonNull TextInputLayout tilCreateReminderDescription) {
    this.rootView = rootView;
    this.bshCreateReminder = bshCreateReminder;
    this.listItemSelectDateCreateReminder = listItemSelectDateCreateReminder;
    this.loading = loading;
    this.tieCreateReminderDescription = tieCreateReminderDescription;
    this.tilCreateReminderDescription = tilCreateReminderDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateReminderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bsh_create_reminder;
      BottomSheetHeader bshCreateReminder = ViewBindings.findChildViewById(rootView, id);
      if (bshCreateReminder == null) {
        break missingId;
      }

      id = R.id.list_item_select_date_create_reminder;
      ListItem listItemSelectDateCreateReminder = ViewBindings.findChildViewById(rootView, id);
      if (listItemSelectDateCreateReminder == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding bindingLoading = LoadingBinding.bind(loading);

      id = R.id.tie_create_reminder_description;
      TextInputEditText tieCreateReminderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tieCreateReminderDescription == null) {
        break missingId;
      }

      id = R.id.til_create_reminder_description;
      TextInputLayout tilCreateReminderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilCreateReminderDescription == null) {
        break missingId;
      }

      return new DialogCreateReminderBinding((LinearLayout) rootView, bshCreateReminder,
          listItemSelectDateCreateReminder, bindingLoading, tieCreateReminderDescription,
          tilCreateReminderDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
