/*
 * Abstract base holding one no-argument Function0, fixed at construction and publicly readable.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class ProviderHolder3 {
    public final Function0 provider;

    public ProviderHolder3(Function0 provider) {
        this.provider = provider;
    }
}
