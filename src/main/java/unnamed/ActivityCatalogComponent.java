package unnamed;

/**
 * Injector of ActivityCatalog: the activity component (ViewModelClassRegistry) implements it, and
 * Hilt_ActivityCatalog casts its component to it before injecting.
 */
public interface ActivityCatalogComponent {
}
