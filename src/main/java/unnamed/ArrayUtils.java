package unnamed;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Utility methods for working with arrays.
 */
public abstract class ArrayUtils {
    /**
     * Shared empty array, so callers need not allocate one each time.
     */
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Returns an array containing all the elements found in both arrays.
     *
     * @param array1 the first array.
     * @param array2 the second array.
     * @return an array containing the elements found in both arrays. An empty array if no such elements exist or at
     * least one of the arguments is a zero length array.
     */
    public static Object[] intersect(Object[] array1, Object[] array2) {
        // Order follows array1. Each element of array1 adds at most one match, so duplicates in
        // array1 repeat in the result. array1 must hold no nulls.
        ArrayList<Object> intersection = new ArrayList<>(); // init the resultant array
        for (Object obj1 : array1) {
            for (Object obj2 : array2) {
                if (obj1.equals(obj2)) {
                    intersection.add(obj2);
                    break;
                }
            }
        }

        // The result's runtime type follows array2's component type, since every match comes
        // from array2.
        Class<?> contentType = array2.getClass().getComponentType();
        return intersection.toArray((Object[]) Array.newInstance(contentType, intersection.size()));
    }
}
