package unnamed;

/**
 * Injector of ProductsFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_ProductsFragment casts its component to it before injecting.
 */
public interface ProductsComponent {
}
