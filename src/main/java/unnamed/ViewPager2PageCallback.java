/*
 * A page-change callback bound to one ViewPager2, with behaviour chosen by mode. In mode 0, scroll
 * state 0, the idle state, calls the pager's e(); a newly selected position that differs from the
 * pager's v field is stored there, followed by a call to O.u(). In any other mode, selecting a
 * page clears focus and, if the pager still has focus, calls requestFocus(2) on its E field.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPager2PageCallback extends PageChangeCallback {
   public final int mode;
   public final ViewPager2 pager;

   public ViewPager2PageCallback(ViewPager2 viewPager2, int mode) {
      super();
      this.mode = mode;
      this.pager = viewPager2;
   }

   @Override
   public void onPageScrollStateChanged(int state) {
      int mode = this.mode;
      ViewPager2 viewPager2 = this.pager;
      switch (mode) {
         case 0:
            // Only mode 0 reacts, and only to state 0; the fall-through into default just exits.
            if (state == 0) {
               viewPager2.e();
            }
         default:
            break;
      }
   }

   @Override
   public final void onPageSelected(int position) {
      int mode = this.mode;
      ViewPager2 viewPager2 = this.pager;
      switch (mode) {
         case 0:
            // Nothing runs when the same position is selected again.
            if (viewPager2.v != position) {
               viewPager2.v = position;
               viewPager2.O.u();
            }
            break;
         default:
            viewPager2.clearFocus();
            if (viewPager2.hasFocus()) {
               viewPager2.E.requestFocus(2);
            }
      }
   }
}
