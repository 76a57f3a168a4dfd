package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonOrfrag;

  @NonNull
  public final ImageView imageViewOrFragment;

  @NonNull
  public final ConstraintLayout layOrdersFragmentEmpty;

  @NonNull
  public final ConstraintLayout layOrdersFragmentFilled;

  @NonNull
  public final TextView textViewOrdFragment;

  @NonNull
  public final RecyclerView recyclerViewOrdFrag;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentOrdersBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonOrfrag, @NonNull ImageView imageViewOrFragment, @NonNull ConstraintLayout layOrdersFragmentEmpty, @NonNull ConstraintLayout layOrdersFragmentFilled, @NonNull TextView textViewOrdFragment, @NonNull RecyclerView recyclerViewOrdFrag, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.buttonOrfrag = buttonOrfrag;
    this.imageViewOrFragment = imageViewOrFragment;
    this.layOrdersFragmentEmpty = layOrdersFragmentEmpty;
    this.layOrdersFragmentFilled = layOrdersFragmentFilled;
    this.textViewOrdFragment = textViewOrdFragment;
    this.recyclerViewOrdFrag = recyclerViewOrdFrag;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.button_orfrag;
      MaterialButton buttonOrfrag = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrfrag == null) {
        break missingId;
      }

      id = R.id.imageViewOrFragment;
      ImageView imageViewOrFragment = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOrFragment == null) {
        break missingId;
      }

      id = R.id.layOrdersFragmentEmpty;
      ConstraintLayout layOrdersFragmentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layOrdersFragmentEmpty == null) {
        break missingId;
      }

      id = R.id.layOrdersFragmentFilled;
      ConstraintLayout layOrdersFragmentFilled = ViewBindings.findChildViewById(rootView, id);
      if (layOrdersFragmentFilled == null) {
        break missingId;
      }

      id = R.id.textView_ordFragment;
      TextView textViewOrdFragment = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrdFragment == null) {
        break missingId;
      }

      id = R.id.recyclerView_ord_frag;
      RecyclerView recyclerViewOrdFrag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrdFrag == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentOrdersBinding((LinearLayout) rootView, buttonOrfrag, imageViewOrFragment, layOrdersFragmentEmpty, layOrdersFragmentFilled, textViewOrdFragment, recyclerViewOrdFrag, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
