/*
 * Extends the Play services Api.Client with one call that abandons pending calls and one that
 * registers a ClientTask.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public interface GmsApiClient extends Api.Client {
    void abandonCalls();

    void registerTask(ClientTask task);
}
