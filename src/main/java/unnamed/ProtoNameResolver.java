/*
 * Resolves integer indices against a string table and a record table. A class id is a chain of
 * records linked by nextIndex and ending at -1. Each record names one package part, class part or
 * local class part. getClassId walks the chain once and collects package and class parts. The name
 * methods build their results from those parts.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public final class ProtoNameResolver implements NameResolver {
    public final ListMessage strings;
    public final RecordList records;

    public ProtoNameResolver(ListMessage strings, RecordList records) {
        strings.getClass();
        records.getClass();
        this.strings = strings;
        this.records = records;
    }

    /**
     * Each part is added at the front of its list, so the last record in the chain comes first.
     * For example, Inner(CLASS) → Outer(CLASS) → example(PACKAGE) → com(PACKAGE) gives packages
     * [com, example] and classes [Outer, Inner].
     */
    public final TripleValue getClassId(int value) {
        int i = value;
        LinkedList linkedList = new LinkedList();
        LinkedList linkedList2 = new LinkedList();
        boolean z = false;
        int i2 = i;
        while (i2 != -1) {
            NameRecord nameRecord = (NameRecord) this.records.entries.get(i2);
            String string = (String) this.strings.items.get(nameRecord.stringIndex);
            RecordKind kindEnum = nameRecord.kind;
            kindEnum.getClass();
            switch (kindEnum) {
                case CLASS:
                    linkedList2.addFirst(string);
                    break;
                case PACKAGE:
                    linkedList.addFirst(string);
                    break;
                // A LOCAL record is kept as a class part, but it marks the whole id as local.
                case LOCAL:
                    linkedList2.addFirst(string);
                    z = true;
                    break;
                default:
                    // Any record kind other than the three above goes to throwQuirkError.
                    FailureThrower.throwQuirkError();
                    return null;
            }
            i2 = nameRecord.nextIndex;
        }
        return new TripleValue(linkedList, linkedList2, z);
    }

    @Override
    public final String getQualifiedClassName(int value) {
        List list;
        TripleValue triple1 = getClassId(value);
        list = (List) triple1.first;
        // Class parts use "." as the separator and package parts "/". With no package parts, only
        // the class-part string is returned.
        String string = kotlin.collections.f.s((List) triple1.second, ".", null, null, null, 62);
        if (list.isEmpty()) {
            return string;
        }
        return kotlin.collections.f.s(list, "/", null, null, null, 62) + "/" + string;
    }

    @Override
    public final String getString(int value) {
        String string = (String) this.strings.items.get(value);
        string.getClass();
        return string;
    }

    @Override
    public final boolean isLocalClassName(int value) {
        // True when any record in the chain is LOCAL, not just the first.
        return (Boolean) getClassId(value).third;
    }
}
