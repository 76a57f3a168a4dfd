package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

public final class DialogRecentChangesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCloseInRecentChangesDialog;

  @NonNull
  public final ConstraintLayout llRecentChanges;

  @NonNull
  public final RecyclerView rvRecentChanges;

  public DialogRecentChangesBinding(@NonNull CardView rootView,
      @NonNull ImageView ivCloseInRecentChangesDialog, @NonNull ConstraintLayout llRecentChanges,
      @NonNull RecyclerView rvRecentChanges) {
    this.rootView = rootView;
    this.ivCloseInRecentChangesDialog = ivCloseInRecentChangesDialog;
    this.llRecentChanges = llRecentChanges;
    this.rvRecentChanges = rvRecentChanges;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecentChangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecentChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recent_changes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecentChangesBinding bind(@NonNull View rootView) {
    int id = R.id.iv_close_in_recent_changes_dialog;
    ImageView ivCloseInRecentChangesDialog = ViewBindings.findChildViewById(rootView, id);
    if (ivCloseInRecentChangesDialog != null) {
      id = R.id.ll_recent_changes;
      ConstraintLayout llRecentChanges = ViewBindings.findChildViewById(rootView, id);
      if (llRecentChanges != null) {
        id = R.id.rv_recent_changes;
        RecyclerView rvRecentChanges = ViewBindings.findChildViewById(rootView, id);
        if (rvRecentChanges != null) {
          return new DialogRecentChangesBinding((CardView) rootView, ivCloseInRecentChangesDialog,
              llRecentChanges, rvRecentChanges);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
