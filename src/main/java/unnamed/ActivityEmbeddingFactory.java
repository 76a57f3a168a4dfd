package unnamed;

import androidx.window.core.ConsumerAdapter;
import androidx.window.embedding.EmbeddingCompat;
import androidx.window.extensions.WindowExtensionsProvider;
import androidx.window.extensions.embedding.ActivityEmbeddingComponent;

import java.lang.reflect.Proxy;
import java.util.Objects;

public final class ActivityEmbeddingFactory {

    /**
     * Loads the {@link ActivityEmbeddingComponent} API from the device if available and supported.
     * Otherwise, provides a stub implementation.
     * @return The implementation of {@link ActivityEmbeddingComponent} which is provided by the
     * window extensions, or a stub implementation if none can be loaded.
     */
    public static ActivityEmbeddingComponent createComponent() {
        // Check if the window extensions can provide activity embedding
        if (isExtensionAvailable()) {
            // Check if we can load activity embedding
            ClassLoader loader = EmbeddingCompat.class.getClassLoader();
            // Builds a second loader instead of reusing the check's result. A NoClassDefFoundError
            // or UnsupportedOperationException thrown here is not caught, unlike in
            // isExtensionAvailable.
            if (loader != null) {
                ActivityEmbeddingComponent component = new ActivityEmbeddingLoader(
                        loader,
                        new ConsumerAdapter(loader),
                        Objects.requireNonNull(WindowExtensionsProvider.getWindowExtensions()))
                        .load();
                // load may return null; in that case the stub is returned.
                if (component != null) {
                    return component;
                }
            }
        }

        // Provide stub implementation if none could be loaded.
        return createStubComponent();
    }

    /**
     * Provides a stub implementation backed by a dynamic proxy.
     * @return value is never {@code null}
     */
    public static ActivityEmbeddingComponent createStubComponent() {
        ClassLoader loader = EmbeddingCompat.class.getClassLoader();
        Class[] interfaces = {ActivityEmbeddingComponent.class};
        // The proxy implements only ActivityEmbeddingComponent, and every call on it goes to
        // ProxyHandler.
        Object proxy = Proxy.newProxyInstance(loader, interfaces, new ProxyHandler());
        return Objects.requireNonNull((ActivityEmbeddingComponent) proxy);
    }

    /**
     * Checks whether activity embedding can be loaded from the window extensions.
     * @return {@code true} if ActivityEmbedding is available, {@code false} otherwise.
     */
    public static boolean isExtensionAvailable() {
        // Missing classes or an unsupported operation yield false. A null window extensions object
        // throws NullPointerException, which this catch does not cover.
        try {
            ClassLoader loader = EmbeddingCompat.class.getClassLoader();
            if (loader != null) {
                return new ActivityEmbeddingLoader(
                        loader,
                        new ConsumerAdapter(loader),
                        Objects.requireNonNull(WindowExtensionsProvider.getWindowExtensions()))
                        .load() != null;
            } else {
                return false;
            }
        } catch (NoClassDefFoundError | UnsupportedOperationException e) {
            // No support for library
        }
        return false;
    }

}
