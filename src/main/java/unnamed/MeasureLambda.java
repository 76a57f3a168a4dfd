/*
 * Holds a placement step for one of two measure policies and runs it when given a
 * Placeable.PlacementScope. The first constructor sets id 0 and captures a Placeable array, an int
 * array of sizes and a ColumnMeasurePolicy; the second sets id 1 and captures two lists with a
 * SegmentedButtonContentMeasurePolicy. invoke casts the shared Object fields back to the types its
 * branch needs and passes them, with the scope, to that policy's static a method.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MeasureLambda implements Function1 {
   public final int id;
   /**
    * Holds a Placeable array for id 0 and an ArrayList for id 1; sizes and policy vary with id the
    * same way.
    */
   public final Object placeables;
   public final MeasureScope measureScope;
   public final Object policy;
   public final int offset;
   public final Object sizes;
   public final int width;

   public MeasureLambda(Placeable[] placeables, ColumnMeasurePolicy policy, int offset, int width, MeasureScope measureScope, int[] sizes) {
      this.id = 0;
      this.placeables = placeables;
      this.policy = policy;
      this.offset = offset;
      this.width = width;
      this.measureScope = measureScope;
      this.sizes = sizes;
   }

   /**
    * Parameter order differs from the first constructor, with the scope second, but invoke passes
    * the fields in its own fixed order.
    */
   public MeasureLambda(ArrayList placeables, MeasureScope measureScope, SegmentedButtonContentMeasurePolicy policy, int offset, ArrayList sizes, int width) {
      this.id = 1;
      this.placeables = placeables;
      this.measureScope = measureScope;
      this.policy = policy;
      this.offset = offset;
      this.sizes = sizes;
      this.width = width;
   }

   @Override
   public final Object invoke(Object p1) {
      Object result;
      switch (this.id) {
         case 0:
            result = ColumnMeasurePolicy.a((Placeable[])this.placeables, (ColumnMeasurePolicy)this.policy, this.offset, this.width, this.measureScope, (int[])this.sizes, (Placeable.PlacementScope)p1);
            break;
         default:
            result = SegmentedButtonContentMeasurePolicy.a((ArrayList)this.placeables, this.measureScope, (SegmentedButtonContentMeasurePolicy)this.policy, this.offset, (ArrayList)this.sizes, this.width, (Placeable.PlacementScope)p1);
      }

      return result;
   }
}
