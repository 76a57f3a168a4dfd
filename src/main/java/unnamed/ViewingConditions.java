/*
 * Builds DEFAULT once in a static initializer from the white point, conversion matrix and
 * background Y held by BackPressBinder. The constructor only stores the ten values it receives, so
 * any other instance carries exactly what its caller computed.
 */
package unnamed;

/**
 * Viewing conditions used for color appearance calculations, with a precomputed default instance.
 */
public final class ViewingConditions {

  /** Default viewing conditions built from the shared white point and background luminance. */
  public static final ViewingConditions DEFAULT;

  static {
    float adaptingLuminance = (float) ((200.0 / Math.PI * BackPressBinder.backgroundY()) / 100.0);
    float[] whitePoint = BackPressBinder.whitePoint;
    float whitePointR = whitePoint[0];
    float[] row = BackPressBinder.xyzToRgb[0];
    // r, g and b are the white point multiplied by each row of the conversion matrix, one row per
    // channel.
    float r = (whitePointR * row[0]) + (whitePoint[1] * row[1]) + (whitePoint[2] * row[2]);
    float whitePointG = whitePoint[0];
    float[] row2 = BackPressBinder.xyzToRgb[1];
    float g = (whitePointG * row2[0]) + (whitePoint[1] * row2[1]) + (whitePoint[2] * row2[2]);
    float whitePointB = whitePoint[0];
    float[] row3 = BackPressBinder.xyzToRgb[2];
    float b = (whitePointB * row3[0]) + (whitePoint[1] * row3[1]) + (whitePoint[2] * row3[2]);
    // The adaptation factor is clamped to [0,1]. At 0, every rgbD entry becomes 1; at 1, each
    // becomes 100 divided by its channel.
    float rgbDFactor = SqlTextJoiner.computeFactor((float) Math.exp(((-adaptingLuminance) - 42.0f) / 92.0f), 0.2777778f, 1.0f, 1.0f);
    if (rgbDFactor > 1.0d) {
      rgbDFactor = 1.0f;
    } else if (rgbDFactor < 0.0d) {
      rgbDFactor = 0.0f;
    }
    float rgbDR = 100.0f / r * rgbDFactor + 1.0f - rgbDFactor;
    float rgbDG = 100.0f / g * rgbDFactor + 1.0f - rgbDFactor;
    float rgbDB = 100.0f / b * rgbDFactor + 1.0f - rgbDFactor;
    float[] rgbD = {rgbDR, rgbDG, rgbDB};
    // k4 shrinks as adaptingLuminance grows, which shifts fl from the cube-root term towards the
    // linear term.
    float k = 1.0f / ((5.0f * adaptingLuminance) + 1.0f);
    float k4 = k * k * k * k;
    float k4F = 1.0f - k4;
    float fl = 0.1f * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
    // n is the background Y relative to the white point's Y. For example, n = 0.2 gives z ≈ 1.927
    // and nbb ≈ 1.0003.
    float n = BackPressBinder.backgroundY() / whitePoint[1];
    float z = 1.48f + ((float) Math.sqrt(n));
    float nbb = 0.725f / ((float) Math.pow(n, 0.2d));
    // Each adapted channel is raised to 0.42 and then passed through the 400x/(x+27.13) curve to
    // give rgbA.
    float[] rgbAFactors = {(float) Math.pow((fl * rgbDR * r) / 100.0d, 0.42d), (float) Math.pow((fl * rgbDG * g) / 100.0d, 0.42d), (float) Math.pow((fl * rgbDB * b) / 100.0d, 0.42d)};
    float[] rgbA = {(400.0f * rgbAFactors[0]) / (rgbAFactors[0] + 27.13f), (400.0f * rgbAFactors[1]) / (rgbAFactors[1] + 27.13f), (400.0f * rgbAFactors[2]) / (rgbAFactors[2] + 27.13f)};
    float rgbASum = (2.0f * rgbA[0]) + rgbA[1];
    // The red channel counts twice in the weighted sum before it is combined with blue and nbb to
    // give aw.
    float aw = ColorMath.combine(rgbA[2], 0.05f, rgbASum, nbb);
    // nbb is passed for both nbb and ncb, and fLRoot is the fourth root of fl.
    DEFAULT = new ViewingConditions(n, aw, nbb, nbb, 0.69f, 1.0f, rgbD, fl, (float) Math.pow(fl, 0.25d), z);
  }

  public final float aw;
  public final float c;
  public final float fLRoot;
  public final float fl;
  public final float n;
  public final float nbb;
  public final float nc;
  public final float ncb;
  public final float[] rgbD;
  public final float z;

  public ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float fLRoot, float z) {
    this.n = n;
    this.aw = aw;
    this.nbb = nbb;
    this.ncb = ncb;
    this.c = c;
    this.nc = nc;
    this.rgbD = rgbD;
    this.fl = fl;
    this.fLRoot = fLRoot;
    this.z = z;
  }
}
