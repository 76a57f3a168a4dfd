/*
 * Mutable pair of a label, null until set, and a list created empty.
 */
package unnamed;

import java.util.ArrayList;

public final class StringListHolder
{
    public String label;
    public final ArrayList items;
    
    public StringListHolder() {
        this.items = new ArrayList();
    }
}
