package unnamed;

/**
 * Injector of FragmentLiveBills: the fragment component (CompositeHandler) implements it, and
 * Hilt_FragmentLiveBills casts its component to it before injecting.
 */
public interface LiveBillsComponent {
}
