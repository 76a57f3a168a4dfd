/*
 * Model loader for Uris with the file, content or android.resource scheme. handles checks the
 * scheme, and buildLoadData pairs an ObjectKey for the Uri with a fetcher chosen by the factory's
 * fetcherKind. Kinds 2 and 3 both build a DescriptorDataFetcher, differing only in its int
 * argument, 0 or 1, while any other kind builds a ContentUriFetcher with the factory's
 * ContentResolver.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriModelLoader implements ModelLoader {
    /**
     * Matching is exact and case-sensitive; a Uri with a null scheme gives false.
     */
    public static final Set LOCAL_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("file", "content", "android.resource")));
    public final UriFetcherFactory loaderConfig;

    public UriModelLoader(UriFetcherFactory factory) {
        this.loaderConfig = factory;
    }

    @Override // unnamed.ModelLoader
    public final ResourceHolder2 buildLoadData(Object obj, int i, int i1, RequestSource requestSource) {
        // The model must be a Uri or this cast throws ClassCastException.
        Uri uri = (Uri) obj;
        ObjectKey key = new ObjectKey(uri);
        UriFetcherFactory factory = this.loaderConfig;
        UriDataFetcher fetcher;
        switch (factory.fetcherKind) {
            case 2:
                {
                    ContentResolver resolver = factory.contentResolver;
                    fetcher = new DescriptorDataFetcher(resolver, uri, 0);
                    break;
                }
            case 3:
                {
                    ContentResolver resolver = factory.contentResolver;
                    fetcher = new DescriptorDataFetcher(resolver, uri, 1);
                    break;
                }
            default:
                {
                    // reads the static field before the fetcher is created
                    Object shared = ContentUriFetcher.SHARED;
                    ContentResolver resolver = factory.contentResolver;
                    fetcher = new ContentUriFetcher(1, uri, resolver);
                    break;
                }
        }
        return new ResourceHolder2(key, fetcher);
    }

    @Override // unnamed.ModelLoader
    public final boolean handles(Object obj) {
        // Only the scheme is checked, not whether the resource exists.
        return LOCAL_SCHEMES.contains(((Uri) obj).getScheme());
    }
}
