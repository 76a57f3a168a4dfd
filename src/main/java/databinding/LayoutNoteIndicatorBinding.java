package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

/** The bill report's notes row: whether the notes go into the report, and how many there are. */
public final class LayoutNoteIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNote;

  @NonNull
  public final TextView tvNote;

  private LayoutNoteIndicatorBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbNote, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.cbNote = cbNote;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoteIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_note;
      CheckBox cbNote = ViewBindings.findChildViewById(rootView, id);
      if (cbNote == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      return new LayoutNoteIndicatorBinding((LinearLayout) rootView, cbNote, tvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
