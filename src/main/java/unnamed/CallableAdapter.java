/*
 * One Callable whose kind, fixed at construction, selects which target to call and how. The target
 * must be of the type the chosen branch casts to, or call throws ClassCastException.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

import androidx.work.impl.WorkDatabase;

import com.google.common.util.concurrent.Callables;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;

import io.sentry.HostnameCache;

import java.util.concurrent.Callable;

public final class CallableAdapter implements Callable {
    public final int kind;
    public final Object target;

    public CallableAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return Callables.d(this.target);
            case 1:
                return CampaignCacheClient.a((CampaignCacheClient) this.target);
            case 2:
                ((TaskCompletionHandler) this.target).complete(null);
                return null;
            case 3:
                // Unwraps the WorkDatabase held in the DispatchWrapper's delegate and passes it to
                // AppHelpers.incrementPreference under the key "next_alarm_manager_id", returning
                // that helper's result.
                return AppHelpers.incrementPreference((WorkDatabase) ((DispatchWrapper) this.target).delegate, "next_alarm_manager_id");
            case 4:
                // Hands back the stored descriptor unchanged.
                return (AssetFileDescriptor) this.target;
            default:
                // Any kind other than 0 to 4 lands here.
                return HostnameCache.b((HostnameCache) this.target);
        }
    }
}
