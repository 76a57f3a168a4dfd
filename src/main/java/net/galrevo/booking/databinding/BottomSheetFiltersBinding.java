package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;

public final class BottomSheetFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetHeader header;

  @NonNull
  public final LayoutFilterChipSectionBinding chipSection;

  @NonNull
  public final LayoutFilterRadioSectionBinding radioSection;

  public BottomSheetFiltersBinding(@NonNull LinearLayout rootView, @NonNull BottomSheetHeader header, @NonNull LayoutFilterChipSectionBinding chipSection, @NonNull LayoutFilterRadioSectionBinding radioSection) {
    this.rootView = rootView;
    this.header = header;
    this.chipSection = chipSection;
    this.radioSection = radioSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      BottomSheetHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.chip_section;
      View chipSectionView = ViewBindings.findChildViewById(rootView, id);
      if (chipSectionView == null) {
        break missingId;
      }
      LayoutFilterChipSectionBinding binding_chipSection = LayoutFilterChipSectionBinding.bind(chipSectionView);

      id = R.id.radio_section;
      View radioSectionView = ViewBindings.findChildViewById(rootView, id);
      if (radioSectionView == null) {
        break missingId;
      }
      LayoutFilterRadioSectionBinding binding_radioSection = LayoutFilterRadioSectionBinding.bind(radioSectionView);

      return new BottomSheetFiltersBinding((LinearLayout) rootView, header, binding_chipSection, binding_radioSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
