/*
 * ApiResult subclass that passes null for all three constructor arguments.
 */
package unnamed;

public final class DefaultPlaceholder extends ApiResult {
   public DefaultPlaceholder() {
      super(null, null, null);
   }
}
