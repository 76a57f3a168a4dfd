package unnamed;

import net.galrevo.booking.server.BaseApiResponse;
import net.galrevo.booking.server.api.ApiPartnerService;

/**
 * Keeps the partner API service and the callback exactly as passed in.
 */
public final class PartnerApiResponse extends BaseApiResponse {
    public final ApiPartnerService apiService;
    public final EndpointPairFunction callback;

    public PartnerApiResponse(ApiPartnerService apiService, EndpointPairFunction callback) {
        this.apiService = apiService;
        this.callback = callback;
    }
}
