package unnamed;

/**
 * Injector of AddProductFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_AddProductFragment casts its component to it before injecting.
 */
public interface AddProductComponent {
}
