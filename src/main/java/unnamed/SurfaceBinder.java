/*
 * Three-method contract for binding an overlay request and a closeable state holder, and for
 * releasing them.
 */
package unnamed;

public interface SurfaceBinder {
    void bindOverlay(SurfaceBindRequest request);

    void bindState(CloseableHolder holder);

    void release();
}
