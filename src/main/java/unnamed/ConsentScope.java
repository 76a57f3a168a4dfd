/*
 * Four consent scopes, each tied to a fixed integer code from 0 to 3.
 */
package unnamed;

public enum ConsentScope {
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);

    private final int code;

    ConsentScope(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
