/*
 * A page change callback whose three overrides all have empty bodies, so every scroll and
 * selection event is ignored.
 */
package unnamed;

public final class PageChangeListener extends PageChangeCallback {
   @Override
   public final void onPageScrollStateChanged(int state) {
   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public final void onPageSelected(int position) {
   }
}
