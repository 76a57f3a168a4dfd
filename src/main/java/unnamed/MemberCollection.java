/*
 * Exposes a collection of members from its implementer.
 */
package unnamed;

import java.util.Collection;

public interface MemberCollection {
    Collection getMembers();
}
