/*
 * A graph node that settles on an integer value once its targets are resolved, and then pushes
 * updates to its dependents. update waits until every target is resolved, marks the node ready and
 * notifies the listener. It then either hands off to the owner or computes the value from a single
 * non-dimension target plus an offset. resolve sets the value once and notifies each dependent,
 * and clear resets the links and flags for reuse.
 */
package unnamed;

import java.util.ArrayList;

public class ResolvableNode implements Dependency {
    public int offset;
    public int value;
    public ResolutionOwner listener = null;
    public boolean delegateToOwner = false;
    public boolean ready = false;
    public NodeType type = NodeType.UNKNOWN;
    public int offsetFactor = 1;
    public DimensionDependency offsetDependency = null;
    public boolean resolved = false;
    public final ArrayList dependents = new ArrayList<>();
    public final ArrayList targets = new ArrayList<>();
    public final ResolutionOwner owner;

    public ResolvableNode(ResolutionOwner resolutionOwner) {
        this.owner = resolutionOwner;
    }

    @Override // unnamed.Dependency
    public final void update(Dependency dependency) {
        ArrayList targets = this.targets;
        // Any unresolved target ends update early without marking the node ready; with no targets
        // the loop passes and the node goes on.
        for (ResolvableNode target : (ArrayList<ResolvableNode>) targets) {
            if (!target.resolved) {
                return;
            }
        }
        this.ready = true;
        // The listener hears of readiness even when the resolution below cannot finish yet.
        Dependency dependency2 = this.listener;
        if (dependency2 != null) {
            dependency2.update(this);
        }
        // When delegating, the owner does the resolving and the second listener call is skipped.
        if (this.delegateToOwner) {
            this.owner.update(this);
            return;
        }
        // Resolves from the only target that is not a dimension, plus the offset
        ResolvableNode resolvableNode = null;
        int i = 0;
        for (ResolvableNode next : (ArrayList<ResolvableNode>) targets) {
            if (next instanceof DimensionDependency) {
                continue;
            }
            i++;
            resolvableNode = next;
        }
        // Resolves only when exactly one non-dimension target exists; two such targets, or none,
        // leave the node unresolved but still notify the listener.
        if (resolvableNode != null && i == 1 && resolvableNode.resolved) {
            ResolvableNode resolvableNode2 = this.offsetDependency;
            if (resolvableNode2 != null) {
                // An unresolved offset dependency returns here, so the final listener call is
                // skipped too.
                if (!resolvableNode2.resolved) {
                    return;
                }
                // For example, offsetFactor -1 and a dependency value of 8 give offset -8, and
                // with a target value of 100 the node resolves to 92.
                this.offset = this.offsetFactor * resolvableNode2.value;
            }
            resolve(resolvableNode.value + this.offset);
        }
        Dependency dependency3 = this.listener;
        if (dependency3 != null) {
            dependency3.update(this);
        }
    }

    public final void addDependent(ResolutionOwner resolutionOwner) {
        this.dependents.add(resolutionOwner);
        // A dependent added after resolution is updated at once, so it does not miss the value.
        if (this.resolved) {
            resolutionOwner.update(resolutionOwner);
        }
    }

    /**
     * Leaves offset, offsetFactor, offsetDependency, listener and type unchanged, so those must be
     * reset separately if reuse needs it.
     */
    public final void clear() {
        this.targets.clear();
        this.dependents.clear();
        this.resolved = false;
        this.value = 0;
        this.ready = false;
        this.delegateToOwner = false;
    }

    public void resolve(int i) {
        // Only the first call sets the value; later calls, even with a different number, are
        // ignored until clear runs.
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = i;
        for (Dependency next : (ArrayList<Dependency>) this.dependents) {
            next.update(next);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.owner.widget.name);
        sb.append(":");
        sb.append(this.type);
        sb.append("(");
        // An unresolved node prints the word unresolved instead of whatever value it last held.
        sb.append(this.resolved ? (Object) Integer.valueOf(this.value) : "unresolved");
        sb.append(") <t=");
        sb.append(this.targets.size());
        sb.append(":d=");
        sb.append(this.dependents.size());
        sb.append(">");
        return sb.toString();
    }
}
