package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.material.MenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropdownMenuItemWrapper extends n37 implements Function2 {
    public final MutableInteractionSource $interactionSource;
    public final Function3 $content;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;
    public final PaddingValues $contentPadding;
    public final Modifier $modifier;
    public final int kind;
    public final Function0 $onClick;

    public DropdownMenuItemWrapper(Function0 function0, Modifier modifier2, boolean z,
        PaddingValues paddingValues, MutableInteractionSource interactionSource, Function3 function3, int i, int i2,
        int i3) {
        super(2);
        this.kind = i3;
        this.$onClick = function0;
        this.$modifier = modifier2;
        this.$enabled = z;
        this.$contentPadding = paddingValues;
        this.$interactionSource = interactionSource;
        this.$content = function3;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = ComposeUpdateFlags.updateChangedFlags(this.$$changed | 1);
                int i = this.$$default;
                Function0 function0 = this.$onClick;
                Modifier modifier2 = this.$modifier;
                boolean z = this.$enabled;
                PaddingValues paddingValues = this.$contentPadding;
                MutableInteractionSource interactionSource = this.$interactionSource;
                Function3 function3 = this.$content;
                AndroidMenu_androidKt.DropdownMenuItem(function0, modifier2, z, paddingValues, interactionSource,
                    function3, composer, changed, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = ComposeUpdateFlags.updateChangedFlags(this.$$changed | 1);
                int i2 = this.$$default;
                Function0 function02 = this.$onClick;
                Modifier modifier22 = this.$modifier;
                boolean z2 = this.$enabled;
                PaddingValues paddingValues2 = this.$contentPadding;
                MutableInteractionSource interactionSource2 = this.$interactionSource;
                Function3 function32 = this.$content;
                MenuKt.DropdownMenuItemContent(function02, modifier22, z2, paddingValues2, interactionSource2,
                    function32, composer2, changed2, i2);
                return Unit.INSTANCE;
        }
    }
}
