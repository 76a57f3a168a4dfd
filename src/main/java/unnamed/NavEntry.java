/*
 * Navigation back-stack entry that pairs a key with a content key, a metadata map and a composable
 * content function. Content renders the entry by calling that function with the key inside a
 * replace group.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function3;

public class NavEntry {
    public static final int $stable = 8;
    private final Function3 content;
    private final Object contentKey;
    private final Map<String, Object> metadata;
    private final Object key;

    public NavEntry(Object obj, Object obj2, Map map, Function3 function3) {
        this.key = obj;
        this.contentKey = obj2;
        this.metadata = map;
        this.content = function3;
    }

    /**
     * The start and end group calls use the same key and must stay paired for the composer's
     * groups to balance. Trace events surround the content only while a trace is in progress.
     */
    public void Content(GroupComposer composer, int i) {
        composer.startReplaceGroup(295512821);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(295512821, i, -1, "androidx.navigation3.runtime.NavEntry.Content (NavEntry.kt:49)");
        }
        this.content.invoke(this.key, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
    }

    public final Object getContentKey() {
        return this.contentKey;
    }

    public Map<String, Object> getMetadata() {
        return this.metadata;
    }

    /**
     * Membership is checked with the list's contains, so the key's equals decides the result.
     */
    public final boolean isInBackStack(List<? extends Object> list) {
        if (list.contains(this.key)) {
            return true;
        }
        return false;
    }

    /**
     * The copy reads metadata through getMetadata, so a subclass override decides what the copy
     * receives.
     */
    public NavEntry(NavEntry navEntry) {
        this(navEntry.key, navEntry.contentKey, navEntry.getMetadata(), navEntry.content);
    }

    /**
     * The model's toString becomes the content key, and the metadata starts as an empty map.
     */
    public NavEntry(SerializableModel serializableModel, ComposableContent composableContent) {
        this(serializableModel, serializableModel.toString(), kotlin.collections.MapsKt.emptyMap(), composableContent);
    }
}
