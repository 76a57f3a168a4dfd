/*
 * Turns the referenced elements into a vertical chain held in the shared constraint state. A first
 * pass clears each element's constraints. A second pass pins the head's top to an explicit target
 * or the parent, links each neighbour pair in both directions and applies any stored weight. The
 * tail's bottom then goes to an explicit end target or the parent, and the head receives the bias
 * and chain style that describe the whole chain.
 */
package unnamed;

public final class ChainHelper extends GradientBase {

   public ChainHelper(RenderContext context, RenderOptions options) {
      super(context, options);
   }

   @Override
   public final void apply() {
      // Clear the existing constraints of every referenced element
      for (Object id : references) {
         ConstraintRef constraint = state.constraints(id);
         constraint.clear();
      }

      // previousConstraint trails the loop and ends as the tail; firstConstraint holds the head.
      // With no references both stay null, so the tail, bias and style steps are skipped.
      ConstraintRef previousConstraint = null;
      ConstraintRef firstConstraint = null;

      for (Object id : references) {
         ConstraintRef currentConstraint = state.constraints(id);

         // Only the first element enters here. With a single reference the same constraint is both
         // head and tail and gets both end links.
         if (firstConstraint == null) {
            firstConstraint = currentConstraint;
            if (topToTopTarget != null) { // head attaches top to top of an explicit target
               currentConstraint.topToTop(topToTopTarget);
               currentConstraint.withMargin(startMargin).withGoneMargin(startGoneMargin);
            } else if (topToBottomTarget != null) { // head attaches top to bottom of an explicit target
               currentConstraint.linkType = LinkType.TOP_TO_BOTTOM;
               currentConstraint.topToBottomTarget = topToBottomTarget;
               currentConstraint.withMargin(startMargin).withGoneMargin(startGoneMargin);
            } else {
               String currentId = currentConstraint.key.toString();
               currentConstraint.topToTop(RenderContext.PARENT);
               currentConstraint.margin(preMargin(currentId)).marginGone(preGoneMargin(currentId));
            }
         }

         // Skipped for the head. With references A, B, C, visiting B links A's bottom to B and B's
         // top back to A, and visiting C does the same for B and C.
         if (previousConstraint != null) {
            String preId = previousConstraint.key.toString();
            String currentId = currentConstraint.key.toString();
            // link the bottom of the previous element to the top of the current one and back
            previousConstraint.linkType = LinkType.BOTTOM_TO_TOP;
            previousConstraint.bottomToTopTarget = currentConstraint.key;
            previousConstraint.margin(postMargin(preId)).marginGone(postGoneMargin(preId));
            currentConstraint.linkType = LinkType.TOP_TO_BOTTOM;
            currentConstraint.topToBottomTarget = previousConstraint.key;
            currentConstraint.margin(preMargin(currentId)).marginGone(preGoneMargin(currentId));
         }

         String idString = id.toString();

         // A missing id yields -1, which leaves the weight untouched, so a stored value of exactly
         // -1 also acts as no weight. For example, positions {"B"=2.0} sets B's weight to 2 and
         // leaves A and C alone.
         float position = positions.containsKey(idString) ? (Float) positions.get(idString) : -1f;
         if (position != -1f) {
            currentConstraint.weight = position;
         }

         previousConstraint = currentConstraint;
      }

      // After the loop previousConstraint is the last element, which is attached to the end target
      // or, failing that, to the parent bottom.
      if (previousConstraint != null) {
         if (bottomToTopTarget != null) {
            previousConstraint.linkType = LinkType.BOTTOM_TO_TOP;
            previousConstraint.bottomToTopTarget = bottomToTopTarget;
            previousConstraint.withMargin(endMargin).withGoneMargin(endGoneMargin);
         } else if (bottomToBottomTarget != null) {
            previousConstraint.bottomToBottom(bottomToBottomTarget);
            previousConstraint.withMargin(endMargin).withGoneMargin(endGoneMargin);
         } else {
            String endId = previousConstraint.key.toString();
            previousConstraint.bottomToBottom(RenderContext.PARENT);
            previousConstraint.margin(postMargin(endId)).marginGone(postGoneMargin(endId));
         }
      }

      if (firstConstraint != null) {
         // A midpoint of exactly 0.5 is never written to the head's bias.
         if (midpoint != 0.5f) {
            firstConstraint.bias = midpoint;
         }
         // The three spread modes map to style codes 0, 1 and 2 on the head only. Any other mode
         // leaves chainStyle unwritten.
         switch (spreadMode) {
            case SPREAD:
               firstConstraint.chainStyle = 0;
               break;
            case SPREAD_INSIDE:
               firstConstraint.chainStyle = 1;
               break;
            case PACKED:
               firstConstraint.chainStyle = 2;
               break;
         }
      }
   }
}
