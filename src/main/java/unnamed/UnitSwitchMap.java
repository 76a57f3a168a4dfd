package unnamed;

// Maps AmountKind ordinals to the case labels used when switching on it.
public abstract class UnitSwitchMap {
   public static final int[] $SwitchMap$unnamed$AmountKind;

   static {
      int[] labels = new int[AmountKind.values().length];
      try {
         // A missing constant raises NoSuchFieldError, which is ignored so its label stays 0.
         labels[AmountKind.PRICE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         labels[AmountKind.PERCENT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$AmountKind = labels;
   }
}
