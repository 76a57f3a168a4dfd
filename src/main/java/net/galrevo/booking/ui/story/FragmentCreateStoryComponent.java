package net.galrevo.booking.ui.story;

/**
 * Injector of FragmentStoryCreate: the fragment component (CompositeHandler) implements it, and
 * Hilt_FragmentStoryCreate casts its component to it before injecting.
 */
public interface FragmentCreateStoryComponent {
}
