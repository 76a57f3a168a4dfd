package unnamed;

public final class ViewModelStoreHolder implements ViewModelStoreProvider {
    public final ViewModelStorage viewModelStore = new ViewModelStorage();

    @Override
    public final ViewModelStorage getViewModelStore() {
        return this.viewModelStore;
    }
}
