package unnamed;

/**
 * Stateless singleton. The index is ignored and each codepoint maps to exactly one codepoint, so
 * text length and indices are unchanged.
 */
public final class SingleLineCodepointTransformation implements IndexMapper2 {
   public static final SingleLineCodepointTransformation INSTANCE = new SingleLineCodepointTransformation();

   // Line feed becomes a space, carriage return becomes a zero-width no-break space.
   @Override
   public final int transform(int codepointIndex, int codepoint) {
      if (codepoint == 10) {
         return 32;
      }
      if (codepoint == 13) {
         return 65279;
      }
      return codepoint;
   }

   @Override
   public final String toString() {
      return "SingleLineCodepointTransformation";
   }
}
