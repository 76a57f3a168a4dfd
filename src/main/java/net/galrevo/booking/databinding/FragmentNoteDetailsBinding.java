package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import hivatec.ir.hivatectools.views.HivaButton;
import net.galrevo.booking.R;

public final class FragmentNoteDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idDate;

  @NonNull
  public final HivaButton idDelete;

  @NonNull
  public final TextView idDescription;

  public FragmentNoteDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView idDate, @NonNull HivaButton idDelete, @NonNull TextView idDescription) {
    this.rootView = rootView;
    this.idDate = idDate;
    this.idDelete = idDelete;
    this.idDescription = idDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_note_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.id_date;
      TextView idDate = ViewBindings.findChildViewById(rootView, id);
      if (idDate == null) {
        break missingId;
      }

      id = R.id.id_delete;
      HivaButton idDelete = ViewBindings.findChildViewById(rootView, id);
      if (idDelete == null) {
        break missingId;
      }

      id = R.id.id_description;
      TextView idDescription = ViewBindings.findChildViewById(rootView, id);
      if (idDescription == null) {
        break missingId;
      }

      return new FragmentNoteDetailsBinding((RelativeLayout) rootView, idDate, idDelete, idDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
