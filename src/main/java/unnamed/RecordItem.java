/*
 * List entry that wraps one income or expense record model. Equality, hash and text form delegate
 * to that record, so two items match exactly when their records are equal.
 */
package unnamed;

public final class RecordItem implements RecordListEntry
{
	public final IncomeExpenseRecordModel record;

	public RecordItem(final IncomeExpenseRecordModel record)
	{
		this.record = record;
	}

	@Override
	public final boolean equals(final Object other)
	{
		{
			if (this == other)
			{
				return true;
			}
			if (!(other instanceof RecordItem))
			{
				return false;
			}
			RecordItem object = (RecordItem) other;
			// The record is dereferenced without a null check, so a null record makes equals and
			// hashCode throw.
			if (!record.equals(object.record))
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		return record.hashCode();
	}

	@Override
	public final String toString()
	{
		return "RecordItem(record=" + record + ")";
	}
}
