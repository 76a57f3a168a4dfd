package unnamed;

import coil3.util.FetcherServiceLoaderTarget;

import kotlin.reflect.KClass;

/**
 * coil3 service-loader entry that supplies a DefaultFetcherFactory with a constant priority of 2.
 */
public final class ServiceLoaderFetcherTarget implements FetcherServiceLoaderTarget {
    @Override
    public final ProviderFactory factory() {
        return new DefaultFetcherFactory(new NoOpFunction0(9));
    }

    @Override
    public final int priority() {
        return 2;
    }

    @Override
    public final KClass type() {
        return ReflectionAccess.factory.b(ImageRequestUri.class);
    }
}
