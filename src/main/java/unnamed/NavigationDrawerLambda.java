/*
 * Captures every argument of a drawer composable call, namely the drawer state, modifier, shape,
 * two colors held as longs, tonal elevation, window insets, content and two int flags, and replays
 * them with a Composer and an Integer when invoked. id 0 routes to NavigationDrawerKt.E and any
 * other id to NavigationDrawerKt.y, both receiving the same fields in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationDrawerLambda implements Function2 {
   public final int id;
   public final DrawerState drawerState;
   public final Modifier modifier;
   public final Shape shape;
   public final long containerColor;
   public final long contentColor;
   public final float tonalElevation;
   public final WindowInsetsValues windowInsets;
   public final Function3 content;
   /**
    * changed and defaultFlags are fixed at construction, so every replay passes the same values.
    */
   public final int changed;
   public final int defaultFlags;

   public NavigationDrawerLambda(DrawerState drawerState, Modifier modifier, Shape shape, long containerColor, long contentColor, float tonalElevation, WindowInsetsValues windowInsets, Function3 content, int changed, int defaultFlags, int id) {
      this.id = id;
      this.drawerState = drawerState;
      this.modifier = modifier;
      this.shape = shape;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.tonalElevation = tonalElevation;
      this.windowInsets = windowInsets;
      this.content = content;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Object result;
      switch (this.id) {
         case 0:
            // The caller supplies the Composer as p1 and an Integer as p2; both branches cast them
            // the same way.
            result = NavigationDrawerKt.E(this.drawerState, this.modifier, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.windowInsets, this.content, this.changed, this.defaultFlags, (Composer)p1, (Integer)p2);
            break;
         default:
            result = NavigationDrawerKt.y(this.drawerState, this.modifier, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.windowInsets, this.content, this.changed, this.defaultFlags, (Composer)p1, (Integer)p2);
      }

      return result;
   }
}
