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
import hivatec.ir.hivatectools.views.HivaButton;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;
import net.galrevo.booking.ui.view.customView.v4components.InfoCustomView;

public final class DialogReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetHeader bshDialogInfo;

  @NonNull
  public final HivaButton btnCallButton;

  @NonNull
  public final HivaButton btnDismiss;

  @NonNull
  public final HivaButton btnGoToCustomer;

  @NonNull
  public final HivaButton btnSendSms;

  @NonNull
  public final InfoCustomView infoShowReminder;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvInfo;

  public DialogReminderBinding(@NonNull LinearLayout rootView, @NonNull BottomSheetHeader bshDialogInfo, @NonNull HivaButton btnCallButton, @NonNull HivaButton btnDismiss, @NonNull HivaButton btnGoToCustomer, @NonNull HivaButton btnSendSms, @NonNull InfoCustomView infoShowReminder, @NonNull TextView tvDueDate, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.bshDialogInfo = bshDialogInfo;
    this.btnCallButton = btnCallButton;
    this.btnDismiss = btnDismiss;
    this.btnGoToCustomer = btnGoToCustomer;
    this.btnSendSms = btnSendSms;
    this.infoShowReminder = infoShowReminder;
    this.tvDueDate = tvDueDate;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bsh_dialog_info;
      BottomSheetHeader bshDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (bshDialogInfo == null) {
        break missingId;
      }

      id = R.id.btn_call_button;
      HivaButton btnCallButton = ViewBindings.findChildViewById(rootView, id);
      if (btnCallButton == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      HivaButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_go_to_customer;
      HivaButton btnGoToCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToCustomer == null) {
        break missingId;
      }

      id = R.id.btn_send_sms;
      HivaButton btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.info_show_reminder;
      InfoCustomView infoShowReminder = ViewBindings.findChildViewById(rootView, id);
      if (infoShowReminder == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new DialogReminderBinding((LinearLayout) rootView, bshDialogInfo, btnCallButton, btnDismiss, btnGoToCustomer, btnSendSms, infoShowReminder, tvDueDate, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
