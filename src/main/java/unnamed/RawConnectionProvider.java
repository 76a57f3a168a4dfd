/*
 * Gives access to an underlying SqlConnection without a wrapping layer.
 */
package unnamed;

public interface RawConnectionProvider {
   SqlConnection getRawConnection();
}
