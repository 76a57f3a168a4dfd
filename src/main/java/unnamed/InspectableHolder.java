package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Holds inspector values that are built lazily by the lambda given to the constructor.
 */
public abstract class InspectableHolder {
    private final Function1 info;
    private InspectorInfo _values;

    public InspectableHolder(Function1 info) {
        this.info = info;
    }

    /**
     * All three accessors trigger the lazy build through values().
     */
    public Sequence getInspectableElements() {
        return values().properties;
    }

    public String getNameFallback() {
        return values().name;
    }

    public Object getValueOverride() {
        return values().value;
    }

    /**
     * Returns the values, building them with the constructor's lambda on first use.
     */
    public final InspectorInfo values() {
        InspectorInfo i = _values;
        // _values is set only after the lambda returns. If the lambda throws, nothing is cached
        // and the next call runs it again.
        if (i == null) {
            i = new InspectorInfo();
            info.invoke(i);
            _values = i;
        }
        return i;
    }
}
