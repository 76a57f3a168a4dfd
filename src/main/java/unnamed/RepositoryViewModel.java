package unnamed;

import net.galrevo.booking.server.ApiRepository;

public final class RepositoryViewModel extends ViewModelBase {
    public final ApiRepository repository;
    public final Mutex requestQueue;

    public RepositoryViewModel(ApiRepository apiRepository) {
        this.repository = apiRepository;
        // Each instance creates its own Mutex, so view models share none.
        this.requestQueue = new Mutex();
    }
}
