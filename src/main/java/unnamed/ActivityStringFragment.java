/*
 * Subclass of BaseStringFragment whose constructor passes both its arguments unchanged to the
 * superclass.
 */
package unnamed;

public final class ActivityStringFragment extends BaseStringFragment {
    public ActivityStringFragment(androidx.fragment.app.r rVar, String str) {
        super(rVar, str);
    }
}
