package unnamed;

import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbTransferFunction implements TransferFunction {
   public final double gamma;
   public final int kind;

   public RgbTransferFunction(double gamma, int kind) {
      this.kind = kind;
      this.gamma = gamma;
   }

   @Override
   public double transfer(double value) {
      switch(this.kind) {
         case 0:
            return Rgb.c(this.gamma, value);
         default:
            return Rgb.i(this.gamma, value);
      }
   }
}
