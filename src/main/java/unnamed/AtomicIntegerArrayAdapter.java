/*
 * Reads a JSON array of integers into an AtomicIntegerArray and writes one back out, element by
 * element.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class AtomicIntegerArrayAdapter extends TvcNode {
    @Override
    public final Object read(JsonInput jsonIn) {
        // Values are buffered in a list because the array's length is only known once the closing
        // bracket is reached; an empty JSON array yields a length-zero array.
        ArrayList arrayList = new ArrayList();
        jsonIn.beginArray();
        while (jsonIn.hasNext()) {
            try {
                arrayList.add(Integer.valueOf(jsonIn.nextInt()));
            } catch (NumberFormatException e) {
                throw new JsonParseException(7, e);
            }
        }
        jsonIn.endArray();
        int size = arrayList.size();
        AtomicIntegerArray atomicIntegerArray = new AtomicIntegerArray(size);
        for (int i = 0; i < size; i++) {
            atomicIntegerArray.set(i, ((Integer) arrayList.get(i)).intValue());
        }
        return atomicIntegerArray;
    }

    @Override
    public final void write(JsonWriter jsonOut, Object value) throws IOException {
        AtomicIntegerArray atomicIntegerArray = (AtomicIntegerArray) value;
        jsonOut.beginArray();
        int length = atomicIntegerArray.length();
        for (int i = 0; i < length; i++) {
            jsonOut.writeNumber(atomicIntegerArray.get(i));
        }
        jsonOut.endArray();
    }
}
