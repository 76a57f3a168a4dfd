/*
 * Contract for an object that exposes a coroutine NodeList and reports whether it is active.
 */
package unnamed;

import kotlinx.coroutines.NodeList;

public abstract interface NodeListHolder {

    public abstract NodeList getList();

    public abstract boolean isActive();
}
