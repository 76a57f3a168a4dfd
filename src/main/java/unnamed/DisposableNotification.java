/*
 * Serializable wrapper that holds a Disposable and shows it inside a fixed label in its string
 * form.
 */
package unnamed;

import java.io.Serializable;

public final class DisposableNotification implements Serializable {
    public final Disposable disposable;

    public DisposableNotification(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public final String toString() {
        return "NotificationLite.Disposable[" + this.disposable + "]";
    }
}
