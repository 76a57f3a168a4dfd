package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

import net.galrevo.booking.ui.sharedpartner_compose.repository.SharedPartnerInfoRepository;

public final class SharedPartnerInfoViewModel extends dcd {
    public final tyb info;
    public final te8 mutableInfo;
    public final SharedPartnerInfoRepository repository;

    public SharedPartnerInfoViewModel(SharedPartnerInfoRepository repository) {
        this.repository = repository;
        // Starts at null, so readers of info must handle null until a value is set.
        this.mutableInfo = StateFlowKt.MutableStateFlow(null);
        this.info = kotlinx.coroutines.flow.b.b(this.mutableInfo);
    }
}
