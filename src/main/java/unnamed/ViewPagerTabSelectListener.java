/*
 * Forwards each tab selection to the held ViewPager2 by calling its c method with the tab's
 * position and true.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerTabSelectListener implements TabSelectListener {
   public final ViewPager2 viewPager;

   public ViewPagerTabSelectListener(ViewPager2 viewPager2) {
      this.viewPager = viewPager2;
   }

   @Override
   public final void onTabSelected(TabEntry tab) {
      this.viewPager.c(tab.position, true);
   }
}
