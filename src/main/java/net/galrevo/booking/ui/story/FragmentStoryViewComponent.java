package net.galrevo.booking.ui.story;

/**
 * Injector of FragmentStoryView: the fragment component (CompositeHandler) implements it, and
 * Hilt_FragmentStoryView casts its component to it before injecting.
 */
public interface FragmentStoryViewComponent {
}
