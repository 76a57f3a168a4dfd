package unnamed;

import androidx.transition.Transition;

public abstract class TransitionAdapter implements TransitionListener {
   @Override
   public void onTransitionCancel(Transition transition) {
   }

   @Override
   public void onTransitionEnd(Transition transition) {
   }

   @Override
   public void onTransitionPause(Transition transition) {
   }

   @Override
   public void onTransitionResume(Transition transition) {
   }

   @Override
   public void onTransitionStart(Transition transition) {
   }
}
