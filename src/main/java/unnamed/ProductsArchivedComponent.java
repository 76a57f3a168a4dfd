package unnamed;

/**
 * Injector of ProductsArchivedFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_ProductsArchivedFragment casts its component to it before injecting.
 */
public interface ProductsArchivedComponent {
}
