/*
 * Callback pair that receives a Listener2 when it is attached and when it is detached.
 */
package unnamed;

public interface AttachListener {
    void onAttach(Listener2 listener);

    void onDetach(Listener2 listener);
}
