package unnamed;

import java.util.LinkedHashMap;

public final class EnumFloatMap {

    public final LinkedHashMap<Enum<?>, Float> values = new LinkedHashMap<>();

    public void put(Enum<?> key, float value) {
        values.put(key, value);
    }
}
