package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {

   /**
    * Built once in the static initializer and shared by every user of this class.
    */
   public static final wo2 composableLambda;

   static {
      ComposableLambdaKt.composableLambdaInstance(-1163195098, false, new LambdaDispatcher4(8));
      composableLambda =
  ComposableLambdaKt.composableLambdaInstance(2086912010, false, new LambdaDispatcher4(9));
   }
}
