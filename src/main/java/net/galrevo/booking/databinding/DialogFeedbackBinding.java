package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import net.galrevo.booking.R;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText dialogFeedbackTextInputEditText;

  @NonNull
  public final TextView dialogFeedbackTextView;

  @NonNull
  public final RatingBar dialogFeedbackRatingBar;

  @NonNull
  public final TextView dialogFeedbackDialogFeedbackTextView2;

  @NonNull
  public final TextView dialogFeedbackDialogFeedbackTextView3;

  public DialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText dialogFeedbackTextInputEditText, @NonNull TextView dialogFeedbackTextView, @NonNull RatingBar dialogFeedbackRatingBar, @NonNull TextView dialogFeedbackDialogFeedbackTextView2, @NonNull TextView dialogFeedbackDialogFeedbackTextView3) {
    this.rootView = rootView;
    this.dialogFeedbackTextInputEditText = dialogFeedbackTextInputEditText;
    this.dialogFeedbackTextView = dialogFeedbackTextView;
    this.dialogFeedbackRatingBar = dialogFeedbackRatingBar;
    this.dialogFeedbackDialogFeedbackTextView2 = dialogFeedbackDialogFeedbackTextView2;
    this.dialogFeedbackDialogFeedbackTextView3 = dialogFeedbackDialogFeedbackTextView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.dialog_feedback_text_input_edit_text;
      TextInputEditText dialogFeedbackTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialogFeedbackTextInputEditText == null) {
        break missingId;
      }

      id = R.id.dialog_feedback_text_view;
      TextView dialogFeedbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogFeedbackTextView == null) {
        break missingId;
      }

      id = R.id.dialog_feedback_rating_bar;
      RatingBar dialogFeedbackRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogFeedbackRatingBar == null) {
        break missingId;
      }

      id = R.id.dialog_feedback_dialog_feedback_text_view_2;
      TextView dialogFeedbackDialogFeedbackTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFeedbackDialogFeedbackTextView2 == null) {
        break missingId;
      }

      id = R.id.dialog_feedback_dialog_feedback_text_view_3;
      TextView dialogFeedbackDialogFeedbackTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFeedbackDialogFeedbackTextView3 == null) {
        break missingId;
      }

      return new DialogFeedbackBinding((LinearLayout) rootView, dialogFeedbackTextInputEditText, dialogFeedbackTextView, dialogFeedbackRatingBar, dialogFeedbackDialogFeedbackTextView2, dialogFeedbackDialogFeedbackTextView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
