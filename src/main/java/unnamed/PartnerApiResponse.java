package unnamed;

import net.galrevo.booking.server.BaseApiResponse;
import net.galrevo.booking.server.api.ApiPartnerService;

/**
 * Keeps the partner API service and the connection check exactly as passed in.
 */
public final class PartnerApiResponse extends BaseApiResponse {
    public final ApiPartnerService apiService;
    public final ConnectionManager connectivity;

    public PartnerApiResponse(ApiPartnerService apiService, ConnectionManager connectivity) {
        this.apiService = apiService;
        this.connectivity = connectivity;
    }
}
