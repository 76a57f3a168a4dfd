/*
 * One click listener class serves three ReportDateFilter actions, chosen by an int: 0 is start
 * date, 1 is end date and any other value is specific day. Each forwards the filter and the
 * clicked view to a static handler.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.customView.ReportDateFilter;

public final class ReportDateFilterClickListener implements View.OnClickListener {

 public final int action;
 public final ReportDateFilter filter;

 public ReportDateFilterClickListener(ReportDateFilter filter, int action) {
  this.action = action;
  this.filter = filter;
 }

 @Override
 public void onClick(View view) {
  switch (this.action) {
   case 0:
    ReportDateFilter.onStartDateClick(this.filter, view);
    break;
   case 1:
    ReportDateFilter.onEndDateClick(this.filter, view);
    break;
   default:
    ReportDateFilter.onSpecificDayClick(this.filter, view);
  }
 }
}
