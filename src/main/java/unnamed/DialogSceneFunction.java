/*
 * Adapts one of two DialogScene static methods into a two-argument function. invoke unboxes a
 * composer and an int, then forwards both together with the stored scene, choosing the method by
 * kind.
 */
package unnamed;

import androidx.navigation3.ui.DialogScene;

import kotlin.jvm.functions.Function2;

public final class DialogSceneFunction implements Function2 {
   public final int kind;
   public final DialogScene scene;

   public DialogSceneFunction(DialogScene scene, int kind) {
      this.kind = kind;
      this.scene = scene;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      ComposerHandle composer = (ComposerHandle) first;
      // The second argument must be a non-null Integer. Null fails on unboxing, and any other type
      // fails the cast.
      int changed = (Integer) second;
      // Kind 0 calls DialogScene.a; every other kind falls through to DialogScene.c.
      switch (this.kind) {
      case 0:
         return DialogScene.a(this.scene, composer, changed);
      default:
         return DialogScene.c(this.scene, composer, changed);
      }
   }
}
