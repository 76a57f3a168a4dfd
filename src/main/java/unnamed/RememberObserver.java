/*
 * Three no-argument lifecycle callbacks for being remembered, forgotten or abandoned.
 */
package unnamed;

public interface RememberObserver {
    void onAbandoned();
    void onForgotten();
    void onRemembered();
}
