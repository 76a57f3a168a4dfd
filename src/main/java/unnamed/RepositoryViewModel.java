package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import net.galrevo.booking.server.ApiRepository;
import net.galrevo.booking.server.NetworkResultKt;

public final class RepositoryViewModel extends ViewModelBase {
    public final ApiRepository repository;
    public final MutableLiveData<ActionResult<?>> requestQueue;

    public RepositoryViewModel(ApiRepository apiRepository) {
        this.repository = apiRepository;
        // Each instance creates its own MutableLiveData, so view models share none.
        this.requestQueue = new MutableLiveData<>();
    }

    /** Shows loading, then the tutorials list from the config host (or its error) as a repository result. */
    public final void loadTutorials() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            requestQueue.setValue(new LoadingState(false));
            Object response = repository.getTutorials(new Continuation<ApiResult<?>>() {
                @Override
                public CoroutineContext getContext() {
                    return continuation.getContext();
                }

                @Override
                public void resumeWith(Object result) {
                    // A success is the ApiResult itself; a failure goes on to the launching coroutine.
                    if (result instanceof ApiResult) {
                        requestQueue.setValue(NetworkResultKt.toRepositoryResult((ApiResult) result));
                        result = Unit.INSTANCE;
                    }
                    continuation.resumeWith(result);
                }
            });
            if (response == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return response;
            }
            requestQueue.setValue(NetworkResultKt.toRepositoryResult((ApiResult) response));
            return Unit.INSTANCE;
        });
    }
}
