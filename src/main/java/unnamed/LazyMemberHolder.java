/*
 * Wraps a reflection member whose value is built on demand by a lazy created with publication mode
 * from a scope provider.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;

public final class LazyMemberHolder extends ChannelSource implements ValueSource {
    public final Lazy memberLazy;

    public LazyMemberHolder(KDeclarationContainerImpl container, ReflectionOwner owner) {
        super(container, owner);
        this.memberLazy = CommonUtils.createLazy(LazyThreadSafetyMode.PUBLICATION, new ScopeProvider(this, 23));
    }

    @Override
    public final Reference2 getValue() {
        // The lazy result is cast to FlowWrapper on each read.
        return (FlowWrapper) this.memberLazy.getValue();
    }
}
