/*
 * Bridges a Firebase background-state callback to the app. When the background flag turns false,
 * the object from firebaseApp.h is cast to ForegroundHandler and told onForeground. A true flag is
 * ignored.
 */
package unnamed;

import com.google.firebase.FirebaseApp$BackgroundStateChangeListener;

/** Notifies the foreground handler when the application leaves the background. */
public final class BackgroundStateListener implements FirebaseApp$BackgroundStateChangeListener {
    public final com.google.firebase.a_2 firebaseApp;

    public BackgroundStateListener(com.google.firebase.a_2 firebaseApp) {
        this.firebaseApp = firebaseApp;
    }

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        if (!background) {
            ((ForegroundHandler) firebaseApp.h.get()).onForeground();
        }
    }
}
