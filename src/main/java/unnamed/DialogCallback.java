package unnamed;

/**
 * What the ask dialogs of DialogHelper tell their caller: approve (or the single OK) and reject.
 */
public interface DialogCallback {
    void onApprove();

    void onReject();
}
