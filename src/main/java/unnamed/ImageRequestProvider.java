/*
 * Exposes a CoilImageRequest and a CoilImage through two getters.
 */
package unnamed;

public interface ImageRequestProvider {
    public CoilImageRequest getRequest();

    public CoilImage getImage();
}
