/*
 * ViewModel that keeps a repository and exposes partner info as a read-only StateFlow.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import net.galrevo.booking.ui.sharedpartner_compose.repository.SharedPartnerInfoRepository;

public final class SharedPartnerInfoViewModel extends ViewModel {
    public final StateFlow<LiveBillStatus<?>> info;
    public final MutableStateFlow<LiveBillStatus<?>> mutableInfo;
    public final SharedPartnerInfoRepository repository;

    public SharedPartnerInfoViewModel(SharedPartnerInfoRepository repository) {
        this.repository = repository;
        // Starts at null, so collectors see null until a status is written to mutableInfo.
        this.mutableInfo = StateFlowKt.MutableStateFlow(null);
        // info reflects every write to mutableInfo but cannot be written through.
        this.info = FlowKt.asStateFlow(this.mutableInfo);
    }
}
