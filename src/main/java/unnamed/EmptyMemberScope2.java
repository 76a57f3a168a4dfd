/*
 * Singleton member index that contains nothing. Lookups by name return null for fields and record
 * components and an empty list for methods, and each of the three name sets is empty. It lets code
 * that needs a MemberIndex have one even when there are no members to expose.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class EmptyMemberScope2 implements MemberIndex {
    public static final EmptyMemberScope2 INSTANCE = new EmptyMemberScope2();

    @Override
    public final JavaMemberHolder findFieldByName(JavaMemberContext name) {
        // A missing field is reported as null, not as an exception, so callers must check for
        // null.
        return null;
    }

    @Override
    public final Collection findMethodsByName(JavaMemberContext name) {
        return CollectionsKt.emptyList();
    }

    @Override
    public final RecordComponentHolder findRecordComponentByName(JavaMemberContext name) {
        return null;
    }

    @Override
    public final Set getFieldNames() {
        return SetsKt.emptySet();
    }

    @Override
    public final Set getMethodNames() {
        return SetsKt.emptySet();
    }

    @Override
    public final Set getRecordComponentNames() {
        return SetsKt.emptySet();
    }
}
