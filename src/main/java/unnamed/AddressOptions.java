/*
 * Immutable bundle of an address list, gRPC Attributes and a table of custom key/value option
 * pairs, with a builder path for deriving changed copies. The constructor rejects null for each of
 * the three parts, getOption scans the option table linearly, and toBuilder seeds a builder from
 * newBuilder with this instance's values. newBuilder starts a builder with Attributes.EMPTY and an
 * empty option table and does not set addresses.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import io.grpc.Attributes;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;

public final class AddressOptions {
    public final List addresses;
    public final Attributes attributes;
    /**
     * Each row is a two-element pair: the key at index 0 and its value at index 1.
     */
    public final Object[][] customOptions;

    public AddressOptions(List list, Attributes attributes, Object[][] objArr) {
        this.addresses = Preconditions.checkNotNull(list, "addresses are not set");
        this.attributes = Preconditions.checkNotNull(attributes, "attrs");
        this.customOptions = Preconditions.checkNotNull(objArr, "customOptions");
    }

    /**
     * Returns the value of the first row whose key equals optionKey, or null when no row matches;
     * with an empty table the loop exits at once and null comes back. Example: rows [[k1, "a"],
     * [k2, "b"]] and key k2 give "b" after two comparisons.
     */
    public final Object getOption(OptionKey optionKey) {
        Preconditions.checkNotNull(optionKey, "key");
        int i = 0;
        while (true) {
            Object[][] objArr = this.customOptions;
            if (i < objArr.length) {
                if (optionKey.equals(objArr[i][0])) {
                    return this.customOptions[i][1];
                }
                i++;
            } else {
                optionKey.getClass();
                return null;
            }
        }
    }

    public final CanvasWrapper toBuilder() {
        CanvasWrapper newBuilder = newBuilder();
        newBuilder.setAddresses(this.addresses);
        newBuilder.attributes = Preconditions.checkNotNull(this.attributes, "attrs");
        Class<Object> cls = Object.class;
        Object[][] objArr = this.customOptions;
        // Allocates a fresh outer array of the same length; System.arraycopy then puts this
        // instance's row arrays into it, so the builder gets its own outer array while the rows
        // themselves are shared.
        Object[][] objArr2 = (Object[][]) Array.newInstance(cls, objArr.length, 2);
        newBuilder.customOptions = objArr2;
        System.arraycopy(objArr, 0, objArr2, 0, objArr.length);
        return newBuilder;
    }

    public final String toString() {
        ObjectDescriptionBuilder stringHelper = MoreObjects.toStringHelper(this);
        stringHelper.addObject(this.addresses, "addrs");
        stringHelper.addObject(this.attributes, "attrs");
        // deepToString prints the contents of the nested pairs rather than array identity strings.
        stringHelper.addObject(Arrays.deepToString(this.customOptions), "customOptions");
        return stringHelper.toString();
    }

    public static CanvasWrapper newBuilder() {
        CanvasWrapper canvasWrapper = new CanvasWrapper(9);
        canvasWrapper.attributes = Attributes.EMPTY;
        Class<Object> cls = Object.class;
        canvasWrapper.customOptions = (Object[][]) Array.newInstance(cls, 0, 2);
        return canvasWrapper;
    }
}
