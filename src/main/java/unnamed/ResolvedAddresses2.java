/*
 * Immutable value object that holds a list of addresses, gRPC Attributes and an optional
 * load-balancing policy config. Equality, hashing and the string form all cover these three
 * fields.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import io.grpc.Attributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResolvedAddresses2 {
    public final List addresses;
    public final Attributes attributes;
    public final Object loadBalancingPolicyConfig;

    public ResolvedAddresses2(List list, Attributes attributes, Object obj) {
        // Copies the list into a new ArrayList before wrapping it as unmodifiable, so later
        // changes to the caller's list are not seen. A null list or null attributes throws
        // NullPointerException naming the argument.
        this.addresses = Collections.unmodifiableList(new ArrayList<>(Preconditions.checkNotNull(list, "addresses")));
        this.attributes = Preconditions.checkNotNull(attributes, "attributes");
        // Only the config may be null; Guava's Objects.equal and Objects.hashCode treat null as an
        // ordinary value.
        this.loadBalancingPolicyConfig = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof also returns false for null, so no separate null check is needed.
        if (!(obj instanceof ResolvedAddresses2)) {
            return false;
        }
        ResolvedAddresses2 resolvedAddresses = (ResolvedAddresses2) obj;
        return Objects.equal(this.addresses, resolvedAddresses.addresses) && Objects.equal(this.attributes, resolvedAddresses.attributes) && Objects.equal(this.loadBalancingPolicyConfig, resolvedAddresses.loadBalancingPolicyConfig);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.addresses, this.attributes, this.loadBalancingPolicyConfig);
    }

    @Override
    public final String toString() {
        ObjectDescriptionBuilder stringHelper = MoreObjects.toStringHelper(this);
        // The helper receives each value followed by its label, in the same field order used by
        // equals and hashCode.
        stringHelper.addObject(this.addresses, "addresses");
        stringHelper.addObject(this.attributes, "attributes");
        stringHelper.addObject(this.loadBalancingPolicyConfig, "loadBalancingPolicyConfig");
        return stringHelper.toString();
    }
}
