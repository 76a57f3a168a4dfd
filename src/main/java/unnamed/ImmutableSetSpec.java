/*
 * A Set that can also be built; build() yields an rn9.
 */
package unnamed;

import java.util.Set;

public interface ImmutableSetSpec extends Set, BuildableCollection, ww6 {
    rn9 build();
}
