package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.LoadingBinding;

public final class FragmentInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ImageButton ibtnChooseFriend;

  @NonNull
  public final LoadingBinding itemLoading;

  @NonNull
  public final TextInputEditText tieFriendNumber;

  @NonNull
  public final TextInputLayout tilFriendNumber;

  public FragmentInviteBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnShare, @NonNull ImageButton ibtnChooseFriend, @NonNull LoadingBinding itemLoading, @NonNull TextInputEditText tieFriendNumber, @NonNull TextInputLayout tilFriendNumber) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ibtnChooseFriend = ibtnChooseFriend;
    this.itemLoading = itemLoading;
    this.tieFriendNumber = tieFriendNumber;
    this.tilFriendNumber = tilFriendNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ibtn_choose_friend;
      ImageButton ibtnChooseFriend = ViewBindings.findChildViewById(rootView, id);
      if (ibtnChooseFriend == null) {
        break missingId;
      }

      id = R.id.item_loading;
      View itemLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingView == null) {
        break missingId;
      }
      LoadingBinding itemLoading = LoadingBinding.bind(itemLoadingView);

      id = R.id.tie_friend_number;
      TextInputEditText tieFriendNumber = ViewBindings.findChildViewById(rootView, id);
      if (tieFriendNumber == null) {
        break missingId;
      }

      id = R.id.til_friend_number;
      TextInputLayout tilFriendNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilFriendNumber == null) {
        break missingId;
      }

      return new FragmentInviteBinding((LinearLayout) rootView, btnShare, ibtnChooseFriend, itemLoading, tieFriendNumber, tilFriendNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
