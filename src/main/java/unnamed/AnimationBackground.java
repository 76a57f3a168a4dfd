/*
 * Abstract base with a shared companion and a default background; the static factory wraps an int
 * color in the library's embedding color background.
 */
package unnamed;

import androidx.window.embedding.EmbeddingAnimationBackground$ColorBackground;

import kotlin.jvm.JvmStatic;

public abstract class AnimationBackground {
   public static final AnimationBackgroundCompanion Companion = new AnimationBackgroundCompanion();
   public static final AnimationBackground DEFAULT = new DefaultAnimationBackground();

   @JvmStatic
   public static final EmbeddingAnimationBackground$ColorBackground createColorBackground(int var0) {
      // getClass() on the companion only forces a null check; the factory uses no companion state.
      Companion.getClass();
      return new EmbeddingAnimationBackground$ColorBackground(var0);
   }
}
