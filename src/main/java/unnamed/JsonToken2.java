/*
 * Seven token kinds, with ordinals following declaration order from UNKNOWN to TOKEN.
 */
package unnamed;

public enum JsonToken2 {
    UNKNOWN,
    OBJECT,
    ARRAY,
    NUMBER,
    STRING,
    KEY,
    TOKEN
}
