/*
 * Adds nothing to ffd: the activity and tag go straight to its constructor.
 */
package unnamed;

public final class BookingFragmentHelper extends ffd {
    public BookingFragmentHelper(androidx.fragment.app.r activity, String tag) {
        super(activity, tag);
    }
}
