package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Shared helpers that several classes call in place of repeating the same few lines.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    /**
     * A scoped binding of the singleton component: the component's provider for index, built on
     * the first get() and then handed out again (as index 133 is built by hand).
     */
    public static Provider createProvider(AppComponent component, int index) {
        return DoubleCheck.provider(new SingletonProvider2(component, index, 1));
    }
}
