/*
 * Exposes two shared policy holders, built from the default and strict factories.
 */
package unnamed;

public abstract class FragmentPolicies {
    public static final PolicyHolder defaultPolicy = new PolicyHolder(DefaultPolicyFactory.INSTANCE);
    public static final PolicyHolder strictPolicy = new PolicyHolder(StrictPolicyFactory.INSTANCE);
}
