/*
 * Lists three outcomes, OVERRIDABLE, INCOMPATIBLE and CONFLICT, in that ordinal order.
 */
package unnamed;

public enum Overridability
{
	OVERRIDABLE,
	INCOMPATIBLE,
	CONFLICT
}
