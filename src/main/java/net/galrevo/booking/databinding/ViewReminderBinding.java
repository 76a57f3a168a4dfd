package net.galrevo.booking.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewReminderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionAllList;

  @NonNull
  public final LinearLayout actionCall;

  @NonNull
  public final LinearLayout actionEdit;

  @NonNull
  public final LinearLayout actionSms;

  @NonNull
  public final LinearLayout actionToPage;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvPartner;

  public ViewReminderBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout actionAllList, @NonNull LinearLayout actionCall, @NonNull LinearLayout actionEdit, @NonNull LinearLayout actionSms, @NonNull LinearLayout actionToPage, @NonNull ImageButton btnClose, @NonNull ImageButton btnDelete, @NonNull ImageView ivActive, @NonNull ProgressBar progressBar, @NonNull TextView tvDescription, @NonNull TextView tvDueDate, @NonNull TextView tvPartner) {
    this.rootView = rootView;
    this.actionAllList = actionAllList;
    this.actionCall = actionCall;
    this.actionEdit = actionEdit;
    this.actionSms = actionSms;
    this.actionToPage = actionToPage;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.ivActive = ivActive;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvDueDate = tvDueDate;
    this.tvPartner = tvPartner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
