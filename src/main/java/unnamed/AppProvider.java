package unnamed;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.App;

/**
 * Shared Function0 for two App calls: variant 0 builds the memory cache, and any other value
 * updates the language.
 */
public final class AppProvider implements Function0 {
    public final int variant;
    public final App app;

    public AppProvider(App app, int i) {
        this.variant = i;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return App.buildMemoryCache(this.app);
            default:
                return App.updateLangIfNeeded(this.app);
        }
    }
}
