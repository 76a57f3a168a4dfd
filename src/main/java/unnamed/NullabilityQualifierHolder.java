/*
 * Immutable value that pairs a NullabilityQualifier with a warning-only flag. Equality compares
 * the qualifier by reference and the flag by value. copy builds a variant that keeps chosen parts
 * of an existing holder.
 */
package unnamed;

public final class NullabilityQualifierHolder
{

    public final NullabilityQualifier qualifier;
    public final boolean migrationWarningOnly;

    public NullabilityQualifierHolder(NullabilityQualifier qualifier, boolean migrationWarningOnly) {
        // Calling getClass on a null qualifier throws NullPointerException, so the field is never
        // null.
        qualifier.getClass();
        this.qualifier = qualifier;
        this.migrationWarningOnly = migrationWarningOnly;
    }

    // Bit 1 of mask takes the holder's qualifier, bit 2 takes its warning flag.
    public static NullabilityQualifierHolder copy(NullabilityQualifierHolder holder, NullabilityQualifier qualifier, boolean migrationWarningOnly, int mask) {
        // Example: mask 3 gives a holder equal to the given one, mask 0 uses both arguments, and
        // mask 2 takes the new qualifier but keeps the old flag.
        if ((mask & 1) != 0)
        {
            qualifier = holder.qualifier;
        }
        boolean warningOnly = (mask & 2) != 0 ? holder.migrationWarningOnly : migrationWarningOnly;
        // The holder must be non-null even when the mask takes nothing from it.
        holder.getClass();
        qualifier.getClass();
        return new NullabilityQualifierHolder(qualifier, warningOnly);
    }

    @Override
    public final boolean equals(Object obj) {

        if (this != obj)
        {
            if (!(obj instanceof NullabilityQualifierHolder))
            {
                return false;
            }
            obj = (NullabilityQualifierHolder)obj;
            if (qualifier != ((NullabilityQualifierHolder) (obj)).qualifier)
            {
                return false;
            }
            if (migrationWarningOnly != ((NullabilityQualifierHolder) (obj)).migrationWarningOnly)
            {
                return false;
            }
        }
        return true;
    }


    @Override
    public final int hashCode() {
        // 31 times the qualifier hash plus the Boolean hash, so equal holders hash alike.
        return Boolean.hashCode(migrationWarningOnly) + qualifier.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return TextHelpers.appendAndClose(new StringBuilder("NullabilityQualifierWithMigrationStatus(qualifier=").append(qualifier)
                .append(", isForWarningOnly="), migrationWarningOnly, ')');
    }
}
