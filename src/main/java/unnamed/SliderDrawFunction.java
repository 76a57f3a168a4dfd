package unnamed;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function2;

public final class SliderDrawFunction implements Function2 {
    public final int mode;
    public final SliderColors colors;
    public final boolean enabled;

    public SliderDrawFunction(int i, SliderColors sliderColors, boolean z) {
        this.mode = i;
        this.colors = sliderColors;
        this.enabled = z;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return SliderDefaults.t(this.colors, this.enabled, (DrawScope) obj, (Offset) obj2);
            case 1:
                return SliderDefaults.x(this.colors, this.enabled, (DrawScope) obj, (Offset) obj2);
            case 2:
                return SliderDefaults.v(this.colors, this.enabled, (DrawScope) obj, (Offset) obj2);
            case 3:
                return SliderDefaults.g(this.colors, this.enabled, (DrawScope) obj, (Offset) obj2);
            default:
                return SliderDefaults.s(this.colors, this.enabled, (DrawScope) obj, (Offset) obj2);
        }
    }
}
