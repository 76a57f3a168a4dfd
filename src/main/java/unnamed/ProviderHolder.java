/*
 * Anything that can hand out an ObservableSource through getProvider.
 */
package unnamed;

public interface ProviderHolder {
    ObservableSource getProvider();
}
