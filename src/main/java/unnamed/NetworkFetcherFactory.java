/*
 * Creates network fetchers for http and https image requests and returns null for any other
 * scheme. The connectivity and file-system lazies are shared by every fetcher this factory makes.
 * A new lazy per request wraps the image loader. The connectivity checker is built once, from the
 * Context of the first request that reaches it, using double-checked initialization.
 */
package unnamed;

import java.util.Objects;
import android.content.Context;

import coil3.network.ConnectivityChecker;
import coil3.network.NetworkFetcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NetworkFetcherFactory implements ProviderFactory {
    public final LazyValueHolder connectivityCheckerHolder;
    public final LazyValue connectivityLazy;
    public final LazyValue fileSystemLazy;

    public NetworkFetcherFactory(Function0 function0) {
        this.connectivityLazy = new LazyValue(function0);
        // The file-system lazy uses synchronized initialization, so concurrent first use builds it
        // only once.
        this.fileSystemLazy = CommonUtils.synchronizedLazy(new NoOpFunction0(8));
        ConnectivityCheckerProvider checkerProvider = ConnectivityCheckerProvider.CREATE_CHECKER;
        // The holder starts with the FIRST sentinel as its value and the checker provider as its
        // initializer; the sentinel is what marks the value as not yet built.
        LazyValueHolder lazy = new LazyValueHolder(20, false);
        lazy.initializer = checkerProvider;
        lazy.value = MultiTypeHandler.FIRST;
        this.connectivityCheckerHolder = lazy;
    }

    @Override // unnamed.ProviderFactory
    public final FetchResult create(Object obj, RequestOptions options, ImageLoader imageLoader) {
        ImageRequestUri data = (ImageRequestUri) obj;
        // The comparison is exact and case-sensitive, so "HTTP" or a null scheme returns null.
        if (!Objects.equals(data.scheme, "http") && !Objects.equals(data.scheme, "https")) {
            return null;
        }
        String url = data.uriString;
        LazyValue connectivityLazy = this.connectivityLazy;
        // This lazy is created per request, so each fetcher sees its own instance for its own
        // image loader.
        DispatchingFunction0 dispatchingFunction0 = new DispatchingFunction0(imageLoader, 25);
        LazyValue lazyValue = new LazyValue(dispatchingFunction0);
        LazyValue lazyValue2 = this.fileSystemLazy;
        LazyValueHolder lazy = this.connectivityCheckerHolder;
        Context context = options.context;
        Object checkerValue = lazy.value;
        MultiTypeHandler value = MultiTypeHandler.FIRST;
        // The first read is outside the lock; the lock is entered only while the sentinel is still
        // present.
        if (checkerValue == value) {
            synchronized (lazy) {
                checkerValue = lazy.value;
                // The value is checked again under the lock, so two racing requests still run the
                // initializer once.
                if (checkerValue == value) {
                    checkerValue = ((Function1) lazy.initializer).invoke(context);
                    lazy.value = checkerValue;
                    // The initializer is cleared after use. Later requests reuse the checker built
                    // from the first Context and ignore their own.
                    lazy.initializer = null;
                }
            }
        }
        ConnectivityChecker connectivityChecker = (ConnectivityChecker) checkerValue;
        return new NetworkFetcher(url, options, connectivityLazy, lazyValue, lazyValue2, connectivityChecker);
    }
}
