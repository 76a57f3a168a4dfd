/*
 * Mutable builder for CaptureSettings. It collects observers, options, entries, tags and flags,
 * and it can be seeded from an existing CaptureSettings. build copies the lists and tags into a
 * new CaptureSettings, so later edits to the builder do not reach settings already built.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public final class OptionsBuilder {
    public final HashSet observers;
    public ConfigBuilder4 options;
    public CaptureOutcome outcome;
    public int priority;
    public boolean enabled;
    public final ArrayList entries;
    public boolean locked;
    public MutableTagMap extras;

    public OptionsBuilder() {
        this.observers = new HashSet();
        this.options = ConfigBuilder4.create();
        // priority starts at -1. enabled stays false, and outcome stays null, until they are set.
        this.priority = -1;
        this.entries = new ArrayList();
        this.locked = false;
        this.extras = MutableTagMap.create();
    }

    public OptionsBuilder(CaptureSettings source) {
        observers = new HashSet();
        options = ConfigBuilder4.create();
        priority = -1;
        enabled = false;
        entries = new ArrayList();
        locked = false;
        extras = MutableTagMap.create();
        // Observers and entries are copied into this builder's own collections, so later additions
        // here leave source untouched.
        observers.addAll(source.observers);
        options = ConfigBuilder4.from(source.options);
        priority = source.priority;
        entries.addAll(source.entries);
        locked = source.locked;
        TagMap sourceTags = source.extras;
        // Tags are copied key by key into a fresh ArrayMap, which gives this builder a map of its
        // own to change.
        ArrayMap tagCopy = new ArrayMap();
        String key;
        Iterator keys = sourceTags.values.keySet().iterator();

        while (keys.hasNext()) {
            key = (String)keys.next();
            Object value = sourceTags.values.get(key);
            tagCopy.put(key, value);
        }

        this.extras = new MutableTagMap(tagCopy);
        // outcome is not taken from source and stays null.
        this.enabled = source.enabled;
    }

    public final void addEntries(Collection itemDataList) {
        Iterator data = itemDataList.iterator();

        while (data.hasNext()) {
            CaptureListener entry = (CaptureListener) data.next();
            addEntry(entry);
        }

    }

    public final void addEntry(CaptureListener entry) {
        // Entries that are duplicates by equals are skipped, and insertion order is kept. Each
        // call scans the whole list, so adding n entries costs O(n^2).
        if (!entries.contains(entry)) {
            entries.add(entry);
        }

    }

    public final void mergeOptions(OptionSource configuration) {
        Iterator optionKeys = configuration.listOptions().iterator();

        while (optionKeys.hasNext()) {
            OptionKey option = (OptionKey) optionKeys.next();
            options.retrieveOption(option, (Object) null);
            Object value = configuration.retrieveOption(option);
            // Each option value is written together with the priority that configuration reports
            // for that key.
            options.insertOption(option, configuration.getOptionPriority(option), value);
        }

    }

    public final void addObserver(DeferrableSurfaceHolder observer) {
        observers.add(observer);
    }

    public final CaptureSettings build() {
        Object defaultOption = CaptureSettings.defaultOption;
        // Observers come from a HashSet, so their order in the built list is unspecified.
        ArrayList duplicate = new ArrayList(observers);
        OptionsSnapshot configuration = OptionsSnapshot.from(options);
        int priorityCopy = priority;
        boolean enabledCopy = enabled;
        // entries and tags are copied, so the built settings keep their contents as of this call.
        ArrayList entriesCopy = new ArrayList(entries);
        boolean lockedCopy = locked;
        TagMap empty = TagMap.EMPTY;
        ArrayMap tagCopy = new ArrayMap();
        TagMap tags = extras;
        String key;
        Iterator keys = tags.values.keySet().iterator();

        while(keys.hasNext()) {
            key = (String)keys.next();
            Object value = tags.values.get(key);
            tagCopy.put(key, value);
        }

        TagMap tagSnapshot = new TagMap(tagCopy);
        // outcome is passed by reference, not copied.
        CaptureOutcome result = outcome;
        return new CaptureSettings(duplicate, configuration, priorityCopy, enabledCopy, entriesCopy, lockedCopy, tagSnapshot, result);
    }

}
