/*
 * Value type that pairs a name with a Function0 action; equality, hash and text form are all built
 * from both fields.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function0;

public final class OverallStatusFilter
{
	public final String name;
	public final Function0 action;

	public OverallStatusFilter(final String name, final Function0 action)
	{
		// Calling getClass makes a null action fail at construction. The name gets no such check.
		action.getClass();
		this.name = name;
		this.action = action;
	}

	@Override
	public final boolean equals(final Object other)
	{
		{
			if (this == other)
			{
				return true;
			}
			if (!(other instanceof OverallStatusFilter))
			{
				return false;
			}
			OverallStatusFilter object = (OverallStatusFilter) other;
			if (!name.equals(object.name))
			{
				return false;
			}
			if (!Objects.equals(action, object.action))
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		// The hash is 31 times the name's hash plus the action's hash; for example, name hash 2
		// and action hash 5 give 67.
		return action.hashCode() + (name.hashCode() * 31);
	}

	@Override
	public final String toString()
	{
		return "OverallStatusFilter(name=" + name + ", action=" + action + ")";
	}
}
