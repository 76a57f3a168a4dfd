/*
 * Extends BaseContract without adding any members, serving as a narrower type.
 */
package unnamed;

public interface ContractExtension extends BaseContract {}
