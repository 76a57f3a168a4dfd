package unnamed;

/**
 * Injector of ProductRecordsFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_ProductRecordsFragment casts its component to it before injecting.
 */
public interface ProductRecordsComponent {
}
