/*
 * Provider that derives a value from a Context supplied by another provider, chosen by kind. Kind
 * 0 returns the application's package name, and any other kind builds a new EventsDatabaseHelper.
 * The Context is fetched again on every get call.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider3 implements Provider4 {
    public final int kind;
    public final Provider2 contextProvider;

    public ContextProvider3(Provider2 contextProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0: {
                String packageName = ((Context)this.contextProvider.get()).getPackageName();
                // A null package name breaks this binding's non-null contract and is reported
                // through BindingErrors.
                if(packageName == null) {
                    BindingErrors.reportError("Cannot return null from a non-@Nullable @Provides method");
                    packageName = null;
                }

                return packageName;
            }
            default: {
                Context context = (Context)this.contextProvider.get();
                // Each call creates a separate helper over the fixed transport events database
                // name; nothing is cached here.
                EventsDatabaseHelper helper = new EventsDatabaseHelper(context, EventsDatabaseHelper.schemaVersion, "com.google.android.datatransport.events");
                return helper;
            }
        }
    }
}
