/*
 * Persistent hash map from LocalKey to LocalValueHolder, built on the Compose trie map. Each put
 * returns a new map and leaves the old one unchanged, and lookups reject keys of other types
 * before touching the trie.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode;

public final class PersistentHashMapImpl extends PersistentHashMap implements PersistentMap {
    public static final PersistentHashMapImpl EMPTY;

    static {
        // The companion is touched before TrieNode.EMPTY is read, so the shared empty map is built
        // from an initialized empty trie.
        TrieNode.Companion.getClass();
        EMPTY = new PersistentHashMapImpl(TrieNode.EMPTY, 0);
    }

    public PersistentHashMapImpl(TrieNode trieNode, int size) {
        super(trieNode, size);
    }

    @Override
    public final PersistentMapBuilder builder() {
        PersistentMapBuilder builder = new PersistentMapBuilder(this);
        // The builder starts from this map.
        builder.map = this;
        return builder;
    }

    public final PersistentHashMapImpl put2(LocalKey key, LocalValueHolder value) {
        // The trie is keyed by key.hashCode() and starts at shift 0. A null result means nothing
        // changed, so the same map instance is returned. Otherwise the size grows by the reported
        // delta: adding a new key to a map of 3 gives 4, while replacing an existing value gives a
        // delta of 0.
        TrieNode.ModificationResult result = getNode$runtime().put(key.hashCode(), key, value, 0);
        if (result == null) {
            return this;
        }
        return new PersistentHashMapImpl(result.getNode(), size() + result.getSizeDelta());
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Any non-LocalKey returns false without a lookup. containsValue, get and getOrDefault
        // apply the same guard with their own types.
        if (!(obj instanceof LocalKey)) {
            return false;
        }
        return super.containsKey((LocalKey) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof LocalValueHolder)) {
            return false;
        }
        return super.containsValue((LocalValueHolder) obj);
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof LocalKey)) {
            return null;
        }
        return (LocalValueHolder) super.get((LocalKey) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof LocalKey)) {
            return obj2;
        }
        // Because of the guard, a foreign key returns the caller's default unchanged. A LocalKey
        // with a default that is not a LocalValueHolder fails the cast.
        return (LocalValueHolder) super.getOrDefault((LocalKey) obj, (LocalValueHolder) obj2);
    }
}
