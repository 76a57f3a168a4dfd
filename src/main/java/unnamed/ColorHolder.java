/*
 * Supplies a color read from a property reference. It compares equal to any other ColorSupplier
 * that is also a DelegateHolder with an equal color source, and it hashes on that source. Every
 * kind value behaves the same, because each switch sends all kinds down one path.
 */
package unnamed;

import java.util.Objects;
import androidx.compose.ui.graphics.Color;

public final class ColorHolder implements ColorSupplier, DelegateHolder {
    public final int kind;
    public final PropertyReferenceImpl colorSource;

    @Override
    public final ModifierHolder getColorSource() {
        switch (this.kind) {
            case 0:
            default:
                return this.colorSource;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                return obj instanceof ColorSupplier && (obj instanceof DelegateHolder) && Objects.equals(getColorSource(), ((DelegateHolder) obj).getColorSource());
            default:
                return obj instanceof ColorSupplier && (obj instanceof DelegateHolder) && Objects.equals(getColorSource(), ((DelegateHolder) obj).getColorSource());
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
            default:
                return getColorSource().hashCode();
        }
    }

    @Override
    public final long invoke_0d7_KjU() {
        switch (this.kind) {
            case 0:
            default:
                // The property is read on every call, so a changed color is seen the next time.
                // The Color is unboxed to its packed long form.
                return ((Color) this.colorSource.get()).unbox_impl();
        }
    }

    public ColorHolder(PropertyReferenceImpl propertyReferenceImpl, int i) {
        this.kind = i;
        this.colorSource = propertyReferenceImpl;
    }
}
