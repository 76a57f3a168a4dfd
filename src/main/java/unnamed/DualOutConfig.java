package unnamed;

/**
 * Holds a primary and a secondary output configuration.
 */
public final class DualOutConfig {
  public final OutConfig mPrimaryOutConfig;
  public final OutConfig mSecondaryOutConfig;

  /**
   * Creates a new instance of {@link DualOutConfig}.
   *
   * @param primaryOutConfig   the primary {@link OutConfig}.
   * @param secondaryOutConfig the secondary {@link OutConfig}.
   */
  public DualOutConfig(OutConfig primaryOutConfig,
                       OutConfig secondaryOutConfig) {
    mPrimaryOutConfig = primaryOutConfig;
    mSecondaryOutConfig = secondaryOutConfig;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DualOutConfig) {
      DualOutConfig other = (DualOutConfig) o;
      // Both fields must be non-null, or equals and hashCode throw NullPointerException.
      return mPrimaryOutConfig.equals(other.mPrimaryOutConfig)
          && mSecondaryOutConfig.equals(other.mSecondaryOutConfig);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in with a multiply and then an xor. Starting from 1, h becomes 1000003
    // ^ primary, then that value times 1000003 (int overflow wraps) ^ secondary.
    int h = 1;
    h *= 1000003;
    h ^= mPrimaryOutConfig.hashCode();
    h *= 1000003;
    h ^= mSecondaryOutConfig.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "DualOutConfig{"
        + "primaryOutConfig=" + mPrimaryOutConfig
        + ", secondaryOutConfig=" + mSecondaryOutConfig
        + "}";
  }
}
