// Stand-in for the Myket store's in-app update helper (outside code the registry doesn't serve):
// UpdateListener, told the result of an update check.
package unnamed;

public interface UpdateListener {
    void onUpdateResult(ErrorInfo errorInfo, AppUpdateHelper.UpdateState result);
}
