package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap;

public final class PersistentMaps {
    public static PersistentHashMap emptyMap() {
        PersistentHashMap persistentHashMap = PersistentHashMap.EMPTY;
        persistentHashMap.getClass();
        return persistentHashMap;
    }
}
