package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.LoadingBinding;

public final class FragmentStoryCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final EditText etStory;

  @NonNull
  public final LoadingBinding itemLoading;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final TextView tvStoryCounter;

  public FragmentStoryCreateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRegister, @NonNull EditText etStory, @NonNull LoadingBinding itemLoading, @NonNull RecyclerView rvColors, @NonNull TextView tvStoryCounter) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etStory = etStory;
    this.itemLoading = itemLoading;
    this.rvColors = rvColors;
    this.tvStoryCounter = tvStoryCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_story_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_register;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_story;
      EditText etStory = ViewBindings.findChildViewById(rootView, id);
      if (etStory == null) {
        break missingId;
      }

      id = R.id.item_loading;
      View itemLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingView == null) {
        break missingId;
      }
      LoadingBinding itemLoading = LoadingBinding.bind(itemLoadingView);

      id = R.id.rv_colors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.tv_story_counter;
      TextView tvStoryCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryCounter == null) {
        break missingId;
      }

      return new FragmentStoryCreateBinding((LinearLayout) rootView, btnRegister, etStory, itemLoading, rvColors, tvStoryCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
