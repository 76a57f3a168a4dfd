/*
 * Builder whose extension set starts as the shared ko4.c and is replaced by its clone on the first
 * merge, tracked by extensionsCopied, before any entry is written.
 */
package unnamed;

import java.util.Map;

public abstract class ExtensionsBuilder extends mn5 implements StateHolder2 {
    public boolean extensionsCopied;
    public ko4 extensions = ko4.c;


    public final void mergeExtensions(rn5 other) {
        if (!extensionsCopied) {
            extensions = extensions.clone();
            extensionsCopied = true;
        }
        ko4 target = extensions;
        ko4 source = other.c;
        int i = 0;
        target.getClass();
        // Indexed entries of source.a.d are added before the entries from source.a.c().
        while (i < source.a.d.size()) {
            target.g((Map.Entry) source.a.d.get(i));
            ++i;
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) source.a.c()) {
            target.g(entry);
        }
    }
}
