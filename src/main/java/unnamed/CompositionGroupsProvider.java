/*
 * Contract for a source that exposes its composition groups as an Iterable.
 */
package unnamed;

public interface CompositionGroupsProvider {
    Iterable getCompositionGroups();
}
