// Stand-in for the Myket store's in-app update helper (outside code the registry doesn't serve):
// RemoteServiceProxy, the store's update service. No store is asked; it answers that no newer
// version is available.
package unnamed;

import android.os.Bundle;

public final class RemoteServiceProxy implements RemoteService {
    public Bundle getAppUpdateState(String packageName) {
        final Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 0);
        response.putBoolean("RESPONSE_APP_UPDATE_AVAILABLE", false);
        response.putString("RESPONSE_APP_UPDATE_DESCRIPTION", "");
        return response;
    }
}
