package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.LoadingBinding;
import net.galrevo.booking.ui.view.customView.v4components.ActionItem;
import net.galrevo.booking.ui.view.customView.v4components.ListItem;

public final class NoteCreationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItem dateItem;

  @NonNull
  public final ListItem timeItem;

  @NonNull
  public final ListItem descriptionItem;

  @NonNull
  public final ActionItem actionDeleteNote;

  @NonNull
  public final MaterialButton btnSaveNote;

  @NonNull
  public final LoadingBinding loadingItem;

  public NoteCreationFragmentBinding(@NonNull LinearLayout rootView, @NonNull ListItem dateItem, @NonNull ListItem timeItem, @NonNull ListItem descriptionItem, @NonNull ActionItem actionDeleteNote, @NonNull MaterialButton btnSaveNote, @NonNull LoadingBinding loadingItem) {
    this.rootView = rootView;
    this.dateItem = dateItem;
    this.timeItem = timeItem;
    this.descriptionItem = descriptionItem;
    this.actionDeleteNote = actionDeleteNote;
    this.btnSaveNote = btnSaveNote;
    this.loadingItem = loadingItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteCreationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteCreationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.note_creation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteCreationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.date_item;
      ListItem dateItem = ViewBindings.findChildViewById(rootView, id);
      if (dateItem == null) {
        break missingId;
      }

      id = R.id.time_item;
      ListItem timeItem = ViewBindings.findChildViewById(rootView, id);
      if (timeItem == null) {
        break missingId;
      }

      id = R.id.description_item;
      ListItem descriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (descriptionItem == null) {
        break missingId;
      }

      id = R.id.action_delete_note;
      ActionItem actionDeleteNote = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteNote == null) {
        break missingId;
      }

      id = R.id.btn_save_note;
      MaterialButton btnSaveNote = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveNote == null) {
        break missingId;
      }

      id = R.id.loading_item;
      View loadingItemView = ViewBindings.findChildViewById(rootView, id);
      if (loadingItemView == null) {
        break missingId;
      }
      LoadingBinding loadingItem = LoadingBinding.bind(loadingItemView);

      return new NoteCreationFragmentBinding((LinearLayout) rootView, dateItem, timeItem, descriptionItem, actionDeleteNote, btnSaveNote, loadingItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
