/*
 * Callback with one method for each arriving data object and one for errors.
 */
package unnamed;

public interface DataListener {
    void onNewData(Object data);

    void onError(Throwable error);
}
