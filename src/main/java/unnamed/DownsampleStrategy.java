/*
 * Base for downsampling policies, where subclasses derive a scale factor and a decode strategy
 * from the source and requested sizes. The class also holds four shared BasicDownsampleStrategy
 * instances and an Option key for choosing one.
 */
package unnamed;

public abstract class DownsampleStrategy
{
    public static final BasicDownsampleStrategy atLeast;
    public static final BasicDownsampleStrategy atMost;
    public static final BasicDownsampleStrategy centerInside;
    public static final BasicDownsampleStrategy none;
    public static final BasicDownsampleStrategy defaultStrategy;
    public static final Option typeKey;
    public static final boolean enabled;

    static
    {
        atLeast = new BasicDownsampleStrategy(2);
        atMost = new BasicDownsampleStrategy(0);
        centerInside = new BasicDownsampleStrategy(1);
        none = new BasicDownsampleStrategy(3);
        defaultStrategy = centerInside;
        // The option defaults to centerInside, so any request that sets no strategy gets that one.
        typeKey = Option.of(defaultStrategy, "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");
        enabled = true;
    }

    public abstract float scaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    public abstract DecodeStrategy decodeStrategy(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);
}
