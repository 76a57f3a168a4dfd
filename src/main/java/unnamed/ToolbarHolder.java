/*
 * Abstract base whose subclasses share a mutable toolbar field, which is null until assigned.
 */
package unnamed;

public abstract class ToolbarHolder {

    public androidx.appcompat.widget.f toolbar;
}
