package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.ListItem;
import net.galrevo.booking.ui.view.customView.v4components.ListItemPicture;

public final class FragmentPreferenceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListItem listItemAbout1;

  @NonNull
  public final ListItem listItemAbout2;

  @NonNull
  public final ListItem listItemAbout3;

  @NonNull
  public final ListItem listItemAbout4;

  @NonNull
  public final ListItem listItemAbout5;

  @NonNull
  public final ListItemPicture listItemAvatar;

  @NonNull
  public final ListItem listItemBankTitle;

  @NonNull
  public final ListItem listItemCardNumber;

  @NonNull
  public final ListItem listItemCity;

  @NonNull
  public final ListItem listItemCompanyName;

  @NonNull
  public final ListItem listItemDeliveryAddress;

  @NonNull
  public final ListItem listItemIbanNo;

  @NonNull
  public final ListItem listItemJobTitle;

  @NonNull
  public final ListItem listItemLogout;

  @NonNull
  public final ListItem listItemPhone;

  @NonNull
  public final ListItem listItemProvince;

  @NonNull
  public final ListItem listItemUserName;

  @NonNull
  public final ProgressBar loadingAbout;

  @NonNull
  public final TextView tvBioCounter;

  @NonNull
  public final TextView tvVersionInSettings;

  public FragmentPreferenceListBinding(@NonNull FrameLayout rootView, @NonNull ListItem listItemAbout1, @NonNull ListItem listItemAbout2, @NonNull ListItem listItemAbout3, @NonNull ListItem listItemAbout4, @NonNull ListItem listItemAbout5, @NonNull ListItemPicture listItemAvatar, @NonNull ListItem listItemBankTitle, @NonNull ListItem listItemCardNumber, @NonNull ListItem listItemCity, @NonNull ListItem listItemCompanyName, @NonNull ListItem listItemDeliveryAddress, @NonNull ListItem listItemIbanNo, @NonNull ListItem listItemJobTitle, @NonNull ListItem listItemLogout, @NonNull ListItem listItemPhone, @NonNull ListItem listItemProvince, @NonNull ListItem listItemUserName, @NonNull ProgressBar loadingAbout, @NonNull TextView tvBioCounter, @NonNull TextView tvVersionInSettings) {
    this.rootView = rootView;
    this.listItemAbout1 = listItemAbout1;
    this.listItemAbout2 = listItemAbout2;
    this.listItemAbout3 = listItemAbout3;
    this.listItemAbout4 = listItemAbout4;
    this.listItemAbout5 = listItemAbout5;
    this.listItemAvatar = listItemAvatar;
    this.listItemBankTitle = listItemBankTitle;
    this.listItemCardNumber = listItemCardNumber;
    this.listItemCity = listItemCity;
    this.listItemCompanyName = listItemCompanyName;
    this.listItemDeliveryAddress = listItemDeliveryAddress;
    this.listItemIbanNo = listItemIbanNo;
    this.listItemJobTitle = listItemJobTitle;
    this.listItemLogout = listItemLogout;
    this.listItemPhone = listItemPhone;
    this.listItemProvince = listItemProvince;
    this.listItemUserName = listItemUserName;
    this.loadingAbout = loadingAbout;
    this.tvBioCounter = tvBioCounter;
    this.tvVersionInSettings = tvVersionInSettings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preference_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferenceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.list_item_about1;
      ListItem listItemAbout1 = ViewBindings.findChildViewById(rootView, id);
      if (listItemAbout1 == null) {
        break missingId;
      }

      id = R.id.list_item_about2;
      ListItem listItemAbout2 = ViewBindings.findChildViewById(rootView, id);
      if (listItemAbout2 == null) {
        break missingId;
      }

      id = R.id.list_item_about3;
      ListItem listItemAbout3 = ViewBindings.findChildViewById(rootView, id);
      if (listItemAbout3 == null) {
        break missingId;
      }

      id = R.id.list_item_about4;
      ListItem listItemAbout4 = ViewBindings.findChildViewById(rootView, id);
      if (listItemAbout4 == null) {
        break missingId;
      }

      id = R.id.list_item_about5;
      ListItem listItemAbout5 = ViewBindings.findChildViewById(rootView, id);
      if (listItemAbout5 == null) {
        break missingId;
      }

      id = R.id.list_item_avatar;
      ListItemPicture listItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (listItemAvatar == null) {
        break missingId;
      }

      id = R.id.list_item_bank_title;
      ListItem listItemBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemBankTitle == null) {
        break missingId;
      }

      id = R.id.list_item_card_number;
      ListItem listItemCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (listItemCardNumber == null) {
        break missingId;
      }

      id = R.id.list_item_city;
      ListItem listItemCity = ViewBindings.findChildViewById(rootView, id);
      if (listItemCity == null) {
        break missingId;
      }

      id = R.id.list_item_company_name;
      ListItem listItemCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (listItemCompanyName == null) {
        break missingId;
      }

      id = R.id.list_item_delivery_address;
      ListItem listItemDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (listItemDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.list_item_iban_no;
      ListItem listItemIbanNo = ViewBindings.findChildViewById(rootView, id);
      if (listItemIbanNo == null) {
        break missingId;
      }

      id = R.id.list_item_job_title;
      ListItem listItemJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemJobTitle == null) {
        break missingId;
      }

      id = R.id.list_item_logout;
      ListItem listItemLogout = ViewBindings.findChildViewById(rootView, id);
      if (listItemLogout == null) {
        break missingId;
      }

      id = R.id.list_item_phone;
      ListItem listItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (listItemPhone == null) {
        break missingId;
      }

      id = R.id.list_item_province;
      ListItem listItemProvince = ViewBindings.findChildViewById(rootView, id);
      if (listItemProvince == null) {
        break missingId;
      }

      id = R.id.list_item_user_name;
      ListItem listItemUserName = ViewBindings.findChildViewById(rootView, id);
      if (listItemUserName == null) {
        break missingId;
      }

      id = R.id.loading_about;
      ProgressBar loadingAbout = ViewBindings.findChildViewById(rootView, id);
      if (loadingAbout == null) {
        break missingId;
      }

      id = R.id.tv_bio_counter;
      TextView tvBioCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvBioCounter == null) {
        break missingId;
      }

      id = R.id.tv_version_in_settings;
      TextView tvVersionInSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInSettings == null) {
        break missingId;
      }

      return new FragmentPreferenceListBinding((FrameLayout) rootView, listItemAbout1, listItemAbout2, listItemAbout3, listItemAbout4, listItemAbout5, listItemAvatar, listItemBankTitle, listItemCardNumber, listItemCity, listItemCompanyName, listItemDeliveryAddress, listItemIbanNo, listItemJobTitle, listItemLogout, listItemPhone, listItemProvince, listItemUserName, loadingAbout, tvBioCounter, tvVersionInSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
