/*
 * Plain mutable holder of six public fields; it has no methods.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class LayoutNodeState {
    public Density density;
    public LayoutDirection scope;
    public LayoutPolicy snapshot;
    public ContentTextStyle state;
    public Object version;
    public long key;
}
