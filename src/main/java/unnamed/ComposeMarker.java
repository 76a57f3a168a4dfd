/*
 * Marker interface that adds no members to ContractExtension and only tags types.
 */
package unnamed;

public interface ComposeMarker extends ContractExtension {
}
