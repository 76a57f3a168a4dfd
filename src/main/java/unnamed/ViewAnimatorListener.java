/*
 * Finishes one half of an item change animation: id 0 handles the old holder's view and any other
 * id the new holder's. When the animation ends, it detaches itself from the ViewPropertyAnimator,
 * resets the view's alpha and translation, reports the holder finished to the ItemChangeAnimator,
 * drops it from changeAnimations, and lets the animator check whether all work is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
   public final int id;
   public final ItemChangeAnimator itemAnimator;
   public final ChangeInfo changeInfo;
   public final ViewPropertyAnimator animation;
   public final View view;

   public ViewAnimatorListener(ItemChangeAnimator itemAnimator, ChangeInfo changeInfo, ViewPropertyAnimator animation, View view, int id) {
      this.id = id;
      this.itemAnimator = itemAnimator;
      this.changeInfo = changeInfo;
      this.animation = animation;
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      ItemChangeAnimator host;
      ChangeInfo info;
      ViewPropertyAnimator propertyAnimator;
      View animatedView;
      switch (this.id) {
         case 0:
            propertyAnimator = this.animation;
            animatedView = this.view;
            info = this.changeInfo;
            host = this.itemAnimator;
            // Clearing the listener first keeps this callback from firing again when the same
            // property animator runs another animation on the view.
            propertyAnimator.setListener(null);
            animatedView.setAlpha(1.0F);
            animatedView.setTranslationX(0.0F);
            animatedView.setTranslationY(0.0F);
            // Dispatch comes before removal from changeAnimations, and dispatchFinishedWhenDone
            // runs last, so it sees the list without this holder.
            host.dispatchAnimationFinished(info.oldHolder);
            host.changeAnimations.remove(info.oldHolder);
            host.dispatchFinishedWhenDone();
            break;
         default:
            propertyAnimator = this.animation;
            animatedView = this.view;
            info = this.changeInfo;
            host = this.itemAnimator;
            propertyAnimator.setListener(null);
            animatedView.setAlpha(1.0F);
            animatedView.setTranslationX(0.0F);
            animatedView.setTranslationY(0.0F);
            // Same steps as the old-holder branch, applied to newHolder.
            host.dispatchAnimationFinished(info.newHolder);
            host.changeAnimations.remove(info.newHolder);
            host.dispatchFinishedWhenDone();
      }

   }

   @Override
   public final void onAnimationStart(Animator animator) {
      switch (this.id) {
         case 0:
            // Only getClass is called on the animator, which throws if it is null; start has no
            // other effect.
            this.itemAnimator.getClass();
            break;
         default:
            this.itemAnimator.getClass();
      }

   }
}
