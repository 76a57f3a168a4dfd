/*
 * Holds a notification to post together with its package name and id. toString renders, for
 * example, "NotifyTask[packageName:pkg, id:3, tag:null]", and the tag is always printed as null.
 */
package unnamed;

import android.app.Notification;

public final class NotifyTask {
    public final int id;
    public final String packageName;
    public final Notification notification;

    public NotifyTask(String str, int i, Notification notification) {
        this.packageName = str;
        this.id = i;
        this.notification = notification;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NotifyTask[packageName:").append(this.packageName).append(", id:");
        return StringBuilders.appendAndBuild(this.id, ", tag:null]", builder);
    }
}
