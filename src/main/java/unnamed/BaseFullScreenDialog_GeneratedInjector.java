package unnamed;

/**
 * Injector of BaseFullScreenDialog: the fragment component (CompositeHandler) implements it, and
 * Hilt_BaseFullScreenDialog casts its component to it before injecting.
 */
public interface BaseFullScreenDialog_GeneratedInjector {
}
