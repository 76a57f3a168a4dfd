/*
 * Local provider whose provided value is fixed at construction, independent of the default factory
 * passed to the superclass.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultStateHolder extends ProvidableLocal {
    public final Object value;

    public DefaultStateHolder(ValuePolicy policy, Function0 defaultFactory, Object value) {
        super(policy, defaultFactory);
        this.value = value;
    }

    @Override
    public final MultiCallbackHolder provideValue(boolean shouldInvalidate) {
        // shouldInvalidate is ignored. Each call wraps the same stored value together with false
        // and 1.
        return new MultiCallbackHolder(this.value, false, 1);
    }
}
