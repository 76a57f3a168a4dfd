package unnamed;

/**
 * Injector of SuccessFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_SuccessFragment casts its component to it before injecting.
 */
public interface SuccessFragment_GeneratedInjector {
}
