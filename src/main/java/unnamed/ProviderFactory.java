/*
 * Creates a FetchResult from source data, fetch options and an ImageLoader.
 */
package unnamed;

public interface ProviderFactory {
    FetchResult create(Object data, FetchOptions options, ImageLoader imageLoader);
}
