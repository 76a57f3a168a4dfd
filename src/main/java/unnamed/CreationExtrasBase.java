/*
 * Base for a keyed extras map whose equality, hash and text form depend only on the contents of
 * the insertion-ordered extras map. Lookup by key is left to subclasses.
 */
package unnamed;

import java.util.Objects;
import java.util.LinkedHashMap;

public abstract class CreationExtrasBase
{
	public final LinkedHashMap extras = new LinkedHashMap();

	@Override
	public final boolean equals(final Object other)
	{
		{
			// The instanceof test is against this base type, so instances of two different
			// subclasses compare equal when their maps are equal.
			if (other instanceof CreationExtrasBase && Objects.equals(extras, ((CreationExtrasBase) other).extras))
			{
				return true;
			}
		}
		return false;
	}

	public abstract Object getExtra(final CreationExtraKey key);

	@Override
	public final int hashCode()
	{
		return extras.hashCode();
	}

	@Override
	public final String toString()
	{
		return "CreationExtras(extras=" + extras + ")";
	}
}
