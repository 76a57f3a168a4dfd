/*
 * Serializable surrogate that holds a sparse array as two parallel lists, keys and values, under
 * the serial name given to its descriptor. The static block marks both elements as required and
 * creates a lazy child serializer for keys only, leaving the values slot null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class SparseArraySurrogate<T> {
    public static final Lazy[] childSerializers;
    public static final PluginGeneratedSerialDescriptor descriptor;
    public final List<Integer> keys;
    public final List<T> values;
    public static final SparseArraySurrogateCompanion Companion = new SparseArraySurrogateCompanion();

    static {
        // PUBLICATION lets several threads run the initializer at once, but only the first result
        // is stored and shared.
        childSerializers = new Lazy[]{CommonUtils.createLazy(LazyThreadSafetyMode.PUBLICATION, new BackClickHandler(27)), null};
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("androidx.savedstate.serialization.serializers.SparseArraySerializer.SparseArraySurrogate", null, 2);
        pluginDescriptor.addElement("keys", false);
        pluginDescriptor.addElement("values", false);
        descriptor = pluginDescriptor;
    }

    public SparseArraySurrogate(ArrayList list, ArrayList list2) {
        this.keys = list;
        this.values = list2;
    }

    /**
     * Takes a seen-elements mask in i, in which bit 0 stands for keys and bit 1 for values.
     */
    public SparseArraySurrogate(List list, int i, List list2) {
        // both elements are required; report every one whose bit is missing from the mask
        if (3 != (i & 3)) {
            SerialDescriptor serialDescriptor = descriptor;
            ArrayList missing = new ArrayList<>();
            // Mask 1 (only keys seen) gives absent 2, so the loop reports element 1, values. The
            // loop walks all 32 bits, but after the & 3 only bits 0 and 1 can be set.
            int absent = ~i & 3;
            for (int index = 0; index < 32; index++) {
                if ((absent & 1) != 0) {
                    missing.add(serialDescriptor.getElementName(index));
                }
                absent >>>= 1;
            }
            throw new MissingFieldException(serialDescriptor.getSerialName(), missing);
        }
        this.keys = list;
        this.values = list2;
    }
}
