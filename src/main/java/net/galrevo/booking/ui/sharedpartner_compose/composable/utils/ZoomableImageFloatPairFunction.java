/*
 * Two-argument function that feeds a pair of floats into one of two offset updates on a shared
 * state. kind selects the X update or the Y update, and both arguments are cast to Float.
 */
package net.galrevo.booking.ui.sharedpartner_compose.composable.utils;

import kotlin.jvm.functions.Function2;

import unnamed.ValueWithSetter;

public final class ZoomableImageFloatPairFunction implements Function2 {
   public final int kind;
   public final ValueWithSetter state;

   public ZoomableImageFloatPairFunction(ValueWithSetter state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   public final Object invoke(Object first, Object second) {
      // kind 0 updates the X offset; every other value, not only 1, takes the Y update.
      switch(this.kind) {
      case 0:
         return ZoomableImageKt$ZoomableImage$1$2$1$1$1$1$1$1.updateOffsetX(this.state, (Float)first, (Float)second);
      default:
         return ZoomableImageKt$ZoomableImage$1$2$1$1$1$1$1$2.updateOffsetY(this.state, (Float)first, (Float)second);
      }
   }
}
