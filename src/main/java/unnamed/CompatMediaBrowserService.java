package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.service.media.MediaBrowserService;

public final class CompatMediaBrowserService extends MediaBrowserServiceBase {
    public CompatMediaBrowserService(Context context, ServiceCallbacks serviceCallbacks) {
        super(context, serviceCallbacks);
    }

    @Override
    public final void onLoadChildren(String str, MediaBrowserService.Result result, Bundle bundle) {
        BundleUtils.prepare(bundle);
        ((MediaChildrenListener) this.listener).onLoadChildren(str,
                new ResultAdapter(result), bundle);
    }
}
