package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import hivatec.ir.hivatectools.views.HivaButton;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.ReminderCardView;

public final class FragmentReminderCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReminderCardView reminderCard;

  @NonNull
  public final HivaButton shareButton;

  @NonNull
  public final TextView text;

  public FragmentReminderCardBinding(@NonNull LinearLayout rootView, @NonNull ReminderCardView reminderCard, @NonNull HivaButton shareButton, @NonNull TextView text) {
    this.rootView = rootView;
    this.reminderCard = reminderCard;
    this.shareButton = shareButton;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reminder_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.reminder_card;
      ReminderCardView reminderCard = ViewBindings.findChildViewById(rootView, id);
      if (reminderCard == null) {
        break missingId;
      }

      id = R.id.share_button;
      HivaButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FragmentReminderCardBinding((LinearLayout) rootView, reminderCard, shareButton, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
