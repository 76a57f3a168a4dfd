package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

public final class LoaderViewModel extends ViewModelBase
{

	public final BookingRepository repository;

	public final MutableStateFlow _inProgress;
	public final MutableStateFlow inProgress;

	public final MutableStateFlow _hasError;
	public final MutableStateFlow hasError;

	public final MutableStateFlow _ready;
	public final MutableStateFlow ready;

	/**
	 * The state flows and repository are set before launchLoaders runs, because the jobs receive
	 * this object.
	 */
	public LoaderViewModel(BookingRepository repository) {
		super();
		this.repository = repository;

		this._inProgress = StateFlowKt.MutableStateFlow(new LoadingState(false));
		this.inProgress = this._inProgress;
		this._hasError = StateFlowKt.MutableStateFlow(new LoadingState(false));
		this.hasError = this._hasError;
		this._ready = StateFlowKt.MutableStateFlow(new LoadingState(true));
		this.ready = this._ready;
		this.launchLoaders();
	}

	/**
	 * Sets the ready state and starts both loader jobs.
	 */
	public final void launchLoaders() {
		// Sets ready to true again. Each call starts two more jobs without cancelling earlier
		// ones.
		LoadingState readyState = new LoadingState(true);
		this._ready.setValue(readyState);
		CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
		CoroutineDispatcher dispatcher = Dispatchers.getIO();
		// Jobs 0 and 1 run on the IO dispatcher in viewModelScope and are cancelled when the
		// ViewModel is cleared.
		kotlinx.coroutines.BuildersKt.launch(viewModelScope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchLoadersBlock(this, null, 0));
		kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchLoadersBlock(this, null, 1));
	}
}
