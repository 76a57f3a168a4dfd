package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

public final class ReportFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView endDateButton;

  @NonNull
  public final TextView rangeLabel;

  @NonNull
  public final TextView specificDayButton;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView spinnerSelectedText;

  @NonNull
  public final TextView startDateButton;

  public ReportFilterBinding(@NonNull View rootView, @NonNull TextView endDateButton, @NonNull TextView rangeLabel, @NonNull TextView specificDayButton, @NonNull Spinner spinner, @NonNull TextView spinnerSelectedText, @NonNull TextView startDateButton) {
    this.rootView = rootView;
    this.endDateButton = endDateButton;
    this.rangeLabel = rangeLabel;
    this.specificDayButton = specificDayButton;
    this.spinner = spinner;
    this.spinnerSelectedText = spinnerSelectedText;
    this.startDateButton = startDateButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are added to parent, which becomes the root.
   */
  @NonNull
  public static ReportFilterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_report_date_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static ReportFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_end_date;
      TextView endDateButton = ViewBindings.findChildViewById(rootView, id);
      if (endDateButton == null) {
        break missingId;
      }

      id = R.id.tv_range_label;
      TextView rangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (rangeLabel == null) {
        break missingId;
      }

      id = R.id.tv_specific_day;
      TextView specificDayButton = ViewBindings.findChildViewById(rootView, id);
      if (specificDayButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_spinner_selected;
      TextView spinnerSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectedText == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView startDateButton = ViewBindings.findChildViewById(rootView, id);
      if (startDateButton == null) {
        break missingId;
      }

      return new ReportFilterBinding(rootView, endDateButton, rangeLabel, specificDayButton, spinner, spinnerSelectedText, startDateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
