/*
 * Callback interface receiving a single untyped value through onValue.
 */
package unnamed;

public interface ValueCallback2 {
    void onValue(Object value);
}
