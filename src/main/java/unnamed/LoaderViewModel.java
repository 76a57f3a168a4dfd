package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import net.galrevo.booking.entities.ReferralConfig;

import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The referral screen's view model (ReferralFragment's ReferralViewModel): hasError holds the referral
 * config, inProgress the invitations sent so far, ready the answer to the last invitation sent.
 */
public final class LoaderViewModel extends ViewModelBase
{

	public final BookingRepository repository;

	public final MutableStateFlow<ActionResult<List<ReferralInvitation>>> _inProgress;
	public final MutableStateFlow<ActionResult<List<ReferralInvitation>>> inProgress;

	public final MutableStateFlow<ActionResult<ReferralConfig>> _hasError;
	public final MutableStateFlow<ActionResult<ReferralConfig>> hasError;

	public final MutableStateFlow<ActionResult<InvitationResponse2>> mutableReady;
	public final MutableStateFlow<ActionResult<InvitationResponse2>> ready;

	/**
	 * The state flows and repository are set before launchLoaders runs, because the jobs receive
	 * this object.
	 */
	public LoaderViewModel(BookingRepository repository) {
		super();
		this.repository = repository;

		this._inProgress = StateFlowKt.MutableStateFlow((ActionResult) new LoadingState(false));
		this.inProgress = this._inProgress;
		this._hasError = StateFlowKt.MutableStateFlow((ActionResult) new LoadingState(false));
		this.hasError = this._hasError;
		this.mutableReady = StateFlowKt.MutableStateFlow((ActionResult) new LoadingState(true, true));
		this.ready = this.mutableReady;
		this.launchLoaders();
	}

	/**
	 * Sets the ready state and starts both loader jobs.
	 */
	public final void launchLoaders() {
		// Sets ready back to a silent loading state (no invitation pending). Each call starts two
		// more jobs without cancelling earlier ones.
		ActionResult readyState = new LoadingState(true, true);
		this.mutableReady.setValue(readyState);
		CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
		CoroutineDispatcher dispatcher = Dispatchers.getIO();
		// Jobs 0 and 1 run on the IO dispatcher in viewModelScope and are cancelled when the
		// ViewModel is cleared.
		kotlinx.coroutines.BuildersKt.launch(viewModelScope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, LaunchLoadersBlockKt.launchLoadersBlock(this, 0, null));
		kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, LaunchLoadersBlockKt.launchLoadersBlock(this, 1, null));
	}

	/**
	 * Sends an invitation to phoneNumber; ready gets the server's answer.
	 */
	public final void sendReferralSms(String phoneNumber) {
		kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, LaunchLoadersBlockKt.launchLoadersBlock(this, 2, phoneNumber));
	}
}
