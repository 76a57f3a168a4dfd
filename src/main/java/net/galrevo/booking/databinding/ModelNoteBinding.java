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
import net.galrevo.booking.R;

public final class ModelNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layoutTitleNote;

  @NonNull
  public final TextView tvNoteDescription;

  public ModelNoteBinding(@NonNull LinearLayout rootView, @NonNull View layoutTitleNote, @NonNull TextView tvNoteDescription) {
    this.rootView = rootView;
    this.layoutTitleNote = layoutTitleNote;
    this.tvNoteDescription = tvNoteDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.layout_title_note;
      View layoutTitleNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleNote == null) {
        break missingId;
      }

      id = R.id.tv_note_description;
      TextView tvNoteDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDescription == null) {
        break missingId;
      }

      return new ModelNoteBinding((LinearLayout) rootView, layoutTitleNote, tvNoteDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
