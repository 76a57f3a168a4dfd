package unnamed;

/**
 * Injector of ProductDetailsFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_ProductDetailsFragment casts its component to it before injecting.
 */
public interface ProductDetailsComponent {
}
