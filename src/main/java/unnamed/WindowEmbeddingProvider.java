/*
 * Provides the window embedding backend. One shared ExtensionEmbeddingBackend is created lazily
 * per process from the application context, using double-checked locking. The shared instance is
 * then passed through backendFactory, and the factory's result is what callers receive.
 */
package unnamed;

import android.content.Context;

import androidx.window.embedding.EmbeddingBackend;
import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.ExtensionEmbeddingBackend;

import java.util.concurrent.locks.Lock;

import kotlin.jvm.functions.Function1;

public final class WindowEmbeddingProvider {
    public static final WindowEmbeddingProvider instance;
    public static Function1 backendFactory;

    static {
        WindowEmbeddingProvider windowEmbeddingProvider = new WindowEmbeddingProvider();
        instance = windowEmbeddingProvider;
        // backendFactory is a public, mutable static field. Replacing it changes what every later
        // getEmbeddingBackend call returns, while the shared backend underneath stays the same.
        backendFactory = new IndexedLambda(19);
    }

    public static EmbeddingBackend getEmbeddingBackend(Context context) {
        context.getClass();
        Function1 function1 = WindowEmbeddingProvider.backendFactory;
        ExtensionEmbeddingBackend.Companion.getClass();
        // The unlocked read skips the lock once the instance exists. The second read under the
        // lock stops two racing threads from each building an instance.
        if (ExtensionEmbeddingBackend.globalInstance == null) {
            Lock lock = ExtensionEmbeddingBackend.globalLock;
            lock.lock();
            try {
                if (ExtensionEmbeddingBackend.globalInstance == null) {
                    // The backend is built from the application context, so it is never handed the
                    // caller's own context.
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();
                    EmbeddingCompat embeddingCompat = EmbeddingCompatLoader.load(applicationContext);
                    ExtensionEmbeddingBackend.globalInstance = new ExtensionEmbeddingBackend(applicationContext, embeddingCompat);
                }
            }
            catch (Throwable throwable) {
                // On any failure the lock is released before rethrowing. On success it is released
                // after the try block.
                lock.unlock();
                throw throwable;
            }
            lock.unlock();
        }
        ExtensionEmbeddingBackend extensionEmbeddingBackend = ExtensionEmbeddingBackend.globalInstance;
        extensionEmbeddingBackend.getClass();
        return (EmbeddingBackend)function1.invoke(extensionEmbeddingBackend);
    }
}
