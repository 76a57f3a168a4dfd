package unnamed;

public final class Corners {
   /**
    * One shared 0.0F corner dimension, reused rather than allocated per corner.
    */
   public static final FixedCornerDimension ZERO = new FixedCornerDimension(0.0F);
   /**
    * The field order differs from the constructor's parameter order, so positional arguments
    * follow the constructor.
    */
   public final CornerDimension topStart;
   public final CornerDimension topEnd;
   public final CornerDimension bottomEnd;
   public final CornerDimension bottomStart;

   // The second argument is the bottom-start corner, ahead of top-end and bottom-end.
   public Corners(CornerDimension topStart, CornerDimension bottomStart, CornerDimension topEnd, CornerDimension bottomEnd) {
      this.topStart = topStart;
      this.topEnd = topEnd;
      this.bottomEnd = bottomEnd;
      this.bottomStart = bottomStart;
   }
}
