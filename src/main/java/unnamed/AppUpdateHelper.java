/*
 * Asks a remote service whether an update of the running app is available. The constructor keeps
 * the application context and its package name. getUpdateState calls the service only once isSetUp
 * is true. A response code of 0 becomes an UpdateState, and any other outcome throws
 * WrappedException carrying an ErrorInfo with code -2002 or -2001. errorToString turns these codes
 * and the service's own codes into readable text.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.RemoteException;

public final class AppUpdateHelper {
    public final Context context;
    public final String packageName;
    public RemoteService service;
    public boolean isSetUp = false;

    public boolean isBound = false;

    public UpdateListener callback;

    public String lastError = "";

    public AppUpdateHelper(Context context) {
        // The application context is kept instead of the one passed in, so this helper does not
        // hold a shorter-lived context.
        this.context = context.getApplicationContext();
        this.packageName = this.context.getPackageName();
    }

    /**
     * Codes of -2000 and below index the helper table at -2000 minus the code, and other codes
     * index the service table. So 1 gives "1:Support unavailable", -2002 gives "-2002:Bad response
     * received", -5 or 7 give "-5:Unknown" or "7:Unknown", and -2010 gives "-2010:Unknown MDAS
     * Helper Error". split drops the trailing empty string, so each table has three entries.
     */
    public static String errorToString(int error) {
        final String[] errors = "0:OK/1:Support unavailable/2:Error/".split("/");
        final String[] helperErrors = "0:OK/-2001:Remote exception/-2002:Bad response received/".split("/");
        if (error <= -2000) {
            final int pos = -2000 - error;
            return pos >= 0 && pos < helperErrors.length
                    ? helperErrors[pos] : error + ":Unknown MDAS Helper Error";
        } else {
            return error >= 0 && error < errors.length
                    ? errors[error] : error + ":Unknown";
        }
    }

    public static UpdateState getUpdateState(AppUpdateHelper helper) throws WrappedException {
        if (helper.isSetUp) {
            try {
                // The service must be a RemoteServiceProxy, or the cast fails.
                final BaseBundle response = ((RemoteServiceProxy) helper.service).getAppUpdateState(helper.packageName);
                // A null bundle, a missing RESPONSE_CODE or any nonzero code is treated as a bad
                // response.
                if (response != null && response.containsKey("RESPONSE_CODE")
                        && response.getInt("RESPONSE_CODE") == 0) {
                    final boolean updateAvailable = response.getBoolean("RESPONSE_APP_UPDATE_AVAILABLE");
                    final String description = response.getString("RESPONSE_APP_UPDATE_DESCRIPTION");
                    response.getInt("RESPONSE_APP_VERSION_CODE");

                    return new UpdateState(updateAvailable, description);
                }
                final ErrorInfo errorInfo = new ErrorInfo(-2002, "Response code is not Ok");
                final WrappedException exception = new WrappedException(errorInfo.message, null);
                exception.errorInfo = errorInfo;
                throw exception;
            } catch (RemoteException re) {
                final ErrorInfo errorInfo =
                        new ErrorInfo(-2001, "Remote exception while getting app update state.");
                final WrappedException exception = new WrappedException(errorInfo.message, re);
                exception.errorInfo = errorInfo;
                throw exception;
            }
        }
        // When not set up, nothing is thrown: the problem is reported and null is returned, so
        // callers must check for null.
        CompatHelpers.report("MDAS helper is not set up. Can't perform operation: getAppUpdateState");
        return null;
    }
}
