/*
 * Creates an EnumJsonAdapter for any enum type, and returns null for non-enum types and for Enum
 * itself, so the caller gets no adapter for those.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

public class EnumTypeAdapterFactory implements TypeAdapterFactoryBase {
	@Override
	public final TypeAdapterBase create(JsonConverter gson, TypeToken type) {
		Class rawType = type.getRawType();
		if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
			return null;
		}

		if (!rawType.isEnum()) {
			rawType = rawType.getSuperclass(); // handle anonymous subclasses
		}

		return new EnumJsonAdapter(rawType);
	}
}
