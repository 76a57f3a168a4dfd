package unnamed;

public final class SentinelType extends FormatBase {
  public static final SentinelType first = new SentinelType();
  public static final SentinelType second = new SentinelType();
  public static final SentinelType third = new SentinelType();
  public static final SentinelType fourth = new SentinelType();
}
