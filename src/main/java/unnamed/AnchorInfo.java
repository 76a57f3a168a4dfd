/*
 * Holds a list layout anchor: an item position plus a pixel coordinate along the layout axis, with
 * a flag for whether layout runs from the end. All measurements come from orientationHelper, so it
 * must be set before either assign method runs; reset does not touch it. reset marks the anchor
 * unset. assignCoordinateFromPadding pins the coordinate to a padded edge. assignFromView copies
 * position and coordinate from a child view and corrects the coordinate when the total space has
 * shrunk since the last layout.
 */
package unnamed;

import android.view.View;

public final class AnchorInfo {
   /**
    * Integer.MIN_VALUE after reset means no coordinate has been assigned.
    */
   public int coordinate;
   /**
    * -1 after reset means no position has been assigned.
    */
   public int position;
   public boolean layoutFromEnd;
   public boolean valid;
   public LayoutOrientationHelper orientationHelper;

   public AnchorInfo() {
      this.reset();
   }

   /**
    * Uses the padded end edge when laying out from the end, otherwise the padded start edge.
    */
   public final void assignCoordinateFromPadding() {
      boolean layoutFromEnd = this.layoutFromEnd;
      LayoutOrientationHelper helper = this.orientationHelper;
      int coordinate;
      if (layoutFromEnd) {
         coordinate = helper.getEndAfterPadding();
      } else {
         coordinate = helper.getStartAfterPadding();
      }

      this.coordinate = coordinate;
   }

   public final void assignFromView(int position, View view) {
      LayoutOrientationHelper helper = this.orientationHelper;
      int sizeChange;
      // A lastTotalSpace of Integer.MIN_VALUE means there was no earlier measurement, so the size
      // change counts as zero.
      if (Integer.MIN_VALUE == helper.lastTotalSpace) {
         sizeChange = 0;
      } else {
         sizeChange = helper.getTotalSpace() - helper.lastTotalSpace;
      }

      // Growth or no change: the coordinate is the view's edge, and an end edge is pushed out by
      // the growth; e.g. end 500 with total space going from 1000 to 1100 gives 600.
      if (sizeChange >= 0) {
         boolean layoutFromEnd = this.layoutFromEnd;
         helper = this.orientationHelper;
         if (layoutFromEnd) {
            int end = helper.getDecoratedEnd(view);
            helper = this.orientationHelper;
            int change;
            if (Integer.MIN_VALUE != helper.lastTotalSpace) {
               change = helper.getTotalSpace() - helper.lastTotalSpace;
            } else {
               change = 0;
            }

            this.coordinate = end + change;
         } else {
            this.coordinate = helper.getDecoratedStart(view);
         }

         this.position = position;
      } else {
         // The layout shrank: shift the anchor so the view stays within the padded area
         this.position = position;
         boolean layoutFromEnd = this.layoutFromEnd;
         helper = this.orientationHelper;
         if (layoutFromEnd) {
            // Because sizeChange is negative here, endMargin is the gap to the padded end measured
            // before the shrink, and the coordinate works out to the view end plus sizeChange;
            // e.g. padded end 900, change -100, view end 850 gives margin 150 and coordinate 750.
            int endMargin = helper.getEndAfterPadding() - sizeChange - this.orientationHelper.getDecoratedEnd(view);
            this.coordinate = this.orientationHelper.getEndAfterPadding() - endMargin;
            if (endMargin > 0) {
               int measurement = this.orientationHelper.getDecoratedMeasurement(view);
               int estimatedStart = this.coordinate - measurement;
               int startPadding = this.orientationHelper.getStartAfterPadding();
               // min(viewStart - startPadding, 0) + startPadding equals min(viewStart,
               // startPadding); a negative startMargin means the view would start before that
               // edge, so the coordinate moves toward the end by at most endMargin. E.g.
               // measurement 800 from 750 gives start -50 and coordinate 800.
               int startMargin = estimatedStart - (Math.min(this.orientationHelper.getDecoratedStart(view) - startPadding, 0) + startPadding);
               if (startMargin < 0) {
                  this.coordinate += Math.min(endMargin, -startMargin);
               }
            }
         } else {
            int start = helper.getDecoratedStart(view);
            int startMargin = start - this.orientationHelper.getStartAfterPadding();
            this.coordinate = start;
            if (startMargin > 0) {
               int estimatedEnd = this.orientationHelper.getDecoratedMeasurement(view) + start;
               int endMargin = this.orientationHelper.getEndAfterPadding() - sizeChange - this.orientationHelper.getDecoratedEnd(view);
               // A negative endOffset means the view would overrun the padded end, so the
               // coordinate moves back by at most startMargin; e.g. start 300, size 700, padded
               // end 900, endMargin 0 gives offset -100 and coordinate 200.
               int endOffset = this.orientationHelper.getEndAfterPadding() - Math.min(0, endMargin) - estimatedEnd;
               if (endOffset < 0) {
                  this.coordinate -= Math.min(startMargin, -endOffset);
               }
            }
         }
      }
   }

   public final void reset() {
      this.position = -1;
      this.coordinate = Integer.MIN_VALUE;
      this.layoutFromEnd = false;
      this.valid = false;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AnchorInfo{mPosition=");
      builder.append(this.position);
      builder.append(", mCoordinate=");
      builder.append(this.coordinate);
      builder.append(", mLayoutFromEnd=");
      builder.append(this.layoutFromEnd);
      builder.append(", mValid=");
      return HashCombiner2.appendBooleanAndChar(builder, this.valid, '}');
   }
}
