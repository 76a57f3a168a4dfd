// Stand-in for the Myket store's in-app update helper (outside code the registry doesn't serve):
// AppUpdateHelper. Setup always finishes (no store service is bound) and every check answers that
// no newer version is available. The in-tree unnamed/AppUpdateHelper.java is a partial copy of the
// helper's internals and stays out of the build as a second copy.
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class AppUpdateHelper {
    public final String packageName;
    private RemoteService service;

    public AppUpdateHelper(Context context) {
        this.packageName = context.getPackageName();
    }

    public void startSetup(SetupListener listener) {
        service = new RemoteServiceProxy();
        listener.onSetupFinished(new ErrorInfo(0, "Setup successful."));
    }

    public void checkAppUpdateState(UpdateListener listener) {
        if (service == null) {
            listener.onUpdateResult(new ErrorInfo(-2001, "Helper is not set up."), null);
            return;
        }
        final Bundle response = ((RemoteServiceProxy) service).getAppUpdateState(packageName);
        listener.onUpdateResult(new ErrorInfo(response.getInt("RESPONSE_CODE"), "OK"),
                new UpdateState(response.getBoolean("RESPONSE_APP_UPDATE_AVAILABLE"),
                        response.getString("RESPONSE_APP_UPDATE_DESCRIPTION")));
    }

    public void destroy() {
        service = null;
    }

    public interface SetupListener {
        void onSetupFinished(ErrorInfo result);
    }

    public static final class UpdateState {
        public final boolean isNewUpdateVersionAvailable;
        public final String updateDescription;

        public UpdateState(boolean isNewUpdateVersionAvailable, String updateDescription) {
            this.isNewUpdateVersionAvailable = isNewUpdateVersionAvailable;
            this.updateDescription = updateDescription;
        }
    }
}
