/*
 * Thin subclass that passes its two constructor arguments straight to FragmentSourceBase.
 */
package unnamed;

public final class FragmentBackedSource extends FragmentSourceBase {
    public FragmentBackedSource(androidx.fragment.app.r rVar, String str) {
        super(rVar, str);
    }
}
