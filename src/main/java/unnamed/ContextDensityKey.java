package unnamed;

import java.util.Objects;
import android.content.Context;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Density;

public final class ContextDensityKey implements OverscrollEffectFactory {
    public final Context context;
    public final Density density;
    public final long color;
    public final PaddingValues padding;

    public ContextDensityKey(Context context2, Density density, long j, PaddingValues paddingValues) {
        this.context = context2;
        this.density = density;
        this.color = j;
        this.padding = paddingValues;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class cls = null;
        if (obj != null) {
            cls = obj.getClass();
        }
        if (!ContextDensityKey.class.equals(cls)) {
            return false;
        }
        ContextDensityKey contextDensityKey = (ContextDensityKey) obj;
        if (!Objects.equals(this.context, contextDensityKey.context) || !Objects.equals(this.density, contextDensityKey.density) || !Color.equals_impl0(this.color, contextDensityKey.color) || !Objects.equals(this.padding, contextDensityKey.padding)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.context.hashCode() * 31;
        int b = HashCombiner2.combineLong((hashCode + this.density.hashCode()) * 31, 31, this.color);
        return this.padding.hashCode() + b;
    }
}
