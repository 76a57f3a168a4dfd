/*
 * Abstract accept/reject check on a candidate; toString casts this to DescriptionProvider, so
 * every subclass must be one.
 */
package unnamed;

public abstract class ConditionalFilter {
    public abstract boolean accepts(final Candidate candidate, final RequestContext context, final DescriptorOwner descriptorOwner);

    @Override
    public final String toString() {
        DescriptionProvider provider = (DescriptionProvider) this;
        return provider.description.render();
    }
}
