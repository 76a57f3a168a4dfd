/*
 * Concrete PropertyDescriptorBase that adds nothing of its own: its constructor passes all eleven
 * arguments to the base class unchanged and in the same order.
 */
package unnamed;

import kotlin.Pair;

public final class ConfiguredAsyncJob extends PropertyDescriptorBase {
	public ConfiguredAsyncJob(DescriptorOwner owner, AnnotationsSource annotations, Modality modality, ConditionalFilter visibility, boolean mutableProperty, JavaMemberContext bodyFunction, Presentable kind, SourceElementRef source, CallableKind callableKind, boolean secondaryFlag, Pair alignment) {
		super(owner, annotations, modality, visibility, mutableProperty, bodyFunction, kind, source, callableKind, secondaryFlag, alignment);
	}
}
