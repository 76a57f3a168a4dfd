package unnamed;

import com.google.common.collect.AbstractMapBasedMultimap;
import com.google.common.collect.Maps;

public final class ValueOrEntryTransformer extends com.google.common.collect.j {
    public final int mode;

    public ValueOrEntryTransformer(AbstractMapBasedMultimap abstractMapBasedMultimap, int i) {
        super(abstractMapBasedMultimap);
        this.mode = i;
    }

    // Mode 0 yields the value alone; any other mode yields a key/value entry.
    @Override // com.google.common.collect.j
    public final Object a(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return obj2;
            default:
                return Maps.immutableEntry(obj, obj2);
        }
    }
}
