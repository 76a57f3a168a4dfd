/*
 * TaggedHolder with the fixed tag 6 that carries one text label.
 */
package unnamed;

public final class LabeledItem extends TaggedHolder
{
	public final String label;

	public LabeledItem(final String label)
	{
		super(6);
		this.label = label;
	}
}
