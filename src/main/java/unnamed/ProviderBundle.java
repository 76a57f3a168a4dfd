/*
 * Groups a lifecycle owner, a saved-state host and a view-model store owner into one immutable
 * triple, exposed as first, second and third.
 */
package unnamed;

public final class ProviderBundle {
    public final LifecycleOwner first;
    public final SavedStateHost second;
    public final ViewModelStoreOwner third;

    public ProviderBundle(LifecycleOwner lifecycleOwner, SavedStateHost savedStateHost, ViewModelStoreOwner viewModelStoreOwner) {
        this.first = lifecycleOwner;
        this.second = savedStateHost;
        this.third = viewModelStoreOwner;
    }
}
