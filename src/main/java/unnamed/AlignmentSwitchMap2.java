package unnamed;

public abstract class AlignmentSwitchMap2 {
   public static final int[] $EnumSwitchMapping$0 = new int[AnchorType.values().length];

   static {
      try {
         $EnumSwitchMapping$0[AnchorType.LEFT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $EnumSwitchMapping$0[AnchorType.RIGHT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $EnumSwitchMapping$0[AnchorType.TOP.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $EnumSwitchMapping$0[AnchorType.BOTTOM.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $EnumSwitchMapping$0[AnchorType.BASELINE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         $EnumSwitchMapping$0[AnchorType.CENTER.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         $EnumSwitchMapping$0[AnchorType.CENTER_X.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         $EnumSwitchMapping$0[AnchorType.CENTER_Y.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         $EnumSwitchMapping$0[AnchorType.NONE.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
   }
}
