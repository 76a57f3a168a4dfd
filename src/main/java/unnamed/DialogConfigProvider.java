/*
 * Produces a new DialogConfig on each get call, sized from the current DisplayMetrics and shaped
 * by the variant fixed at construction. The variant selects one of eight arms: cases 0 to 6, and a
 * default for any other value. Each arm reads the metrics provider and scales screen height and
 * width into maximum sizes. It then sets the size factors, gravity, window flags, layout sizes and
 * the three dismissal flags.
 */
package unnamed;

import android.util.DisplayMetrics;

public final class DialogConfigProvider implements Provider2 {
    /**
     * Queried on every get, so each config reflects the metrics at the time of the call, not at
     * construction.
     */
    public final DisplayProvider metricsProvider;
    /**
     * Never changes after construction; a value outside 0 to 6 falls to the default arm.
     */
    public final int variant;

    public DialogConfigProvider(DialogConfigModule module, DisplayProvider provider, int i) {
        this.variant = i;
        this.metricsProvider = provider;
    }

    // Builds the window configuration for the selected dialog variant from the screen size.
    @Override
    public final Object get() {
        int i = this.variant;
        DisplayProvider provider = this.metricsProvider;
        switch (i) {
            case 0:
                // The provider returns an Object that is cast here, so a provider yielding
                // anything other than DisplayMetrics fails with a ClassCastException.
                DisplayMetrics displayMetrics = (DisplayMetrics) provider.get();
                DialogConfig dialogConfig = new DialogConfig();
                // Caps at half the height and 90% of the width, each truncated toward zero by the
                // int cast; a 2000 by 1080 pixel screen gives 1000 and 972. Only this arm and case
                // 1 use gravity 48, flags 65824, and set every dismissal flag to true.
                dialogConfig.maxHeight = (int) (((float) displayMetrics.heightPixels) * 0.5f);
                dialogConfig.maxWidth = (int) (((float) displayMetrics.widthPixels) * 0.9f);
                dialogConfig.heightFactor = 0.3f;
                dialogConfig.widthFactor = 0.3f;
                dialogConfig.gravity = 48;
                dialogConfig.windowFlags = 65824;
                dialogConfig.layoutWidth = -1;
                dialogConfig.layoutHeight = -2;
                Boolean bool = Boolean.TRUE;
                dialogConfig.dismissOnBackPress = bool;
                dialogConfig.canceledOnTouchOutside = bool;
                dialogConfig.cancelable = bool;
                return dialogConfig;
            // Sets exactly the same values as case 0.
            case 1:
                DisplayMetrics displayMetrics2 = (DisplayMetrics) provider.get();
                DialogConfig dialogConfig2 = new DialogConfig();
                dialogConfig2.maxHeight = (int) (((float) displayMetrics2.heightPixels) * 0.5f);
                dialogConfig2.maxWidth = (int) (((float) displayMetrics2.widthPixels) * 0.9f);
                dialogConfig2.heightFactor = 0.3f;
                dialogConfig2.widthFactor = 0.3f;
                dialogConfig2.gravity = 48;
                dialogConfig2.windowFlags = 65824;
                dialogConfig2.layoutWidth = -1;
                dialogConfig2.layoutHeight = -2;
                Boolean bool2 = Boolean.TRUE;
                dialogConfig2.dismissOnBackPress = bool2;
                dialogConfig2.canceledOnTouchOutside = bool2;
                dialogConfig2.cancelable = bool2;
                return dialogConfig2;
            case 2:
                DisplayMetrics displayMetrics3 = (DisplayMetrics) provider.get();
                DialogConfig dialogConfig3 = new DialogConfig();
                // Caps at 80% of the height, multiplied in double rather than float, and at the
                // full width; 2000 by 1080 gives 1600 and 1080. Both layout sizes are -2, and the
                // dismissal flags are false.
                dialogConfig3.maxHeight = (int) (((double) displayMetrics3.heightPixels) * 0.8d);
                dialogConfig3.maxWidth = displayMetrics3.widthPixels;
                dialogConfig3.heightFactor = 0.5f;
                dialogConfig3.widthFactor = 1.0f;
                dialogConfig3.gravity = 17;
                dialogConfig3.windowFlags = 327970;
                dialogConfig3.layoutHeight = -2;
                dialogConfig3.layoutWidth = -2;
                Boolean bool3 = Boolean.FALSE;
                dialogConfig3.dismissOnBackPress = bool3;
                dialogConfig3.canceledOnTouchOutside = bool3;
                dialogConfig3.cancelable = bool3;
                return dialogConfig3;
            // Uses the same height cap and flags as case 2, but caps the width at 70% with a
            // height factor of 1.0 and a width factor of 0.6; a 1000-pixel width gives 700.
            case 3:
                DisplayMetrics displayMetrics4 = (DisplayMetrics) provider.get();
                DialogConfig dialogConfig4 = new DialogConfig();
                dialogConfig4.maxHeight = (int) (((double) displayMetrics4.heightPixels) * 0.8d);
                dialogConfig4.maxWidth = (int) (((float) displayMetrics4.widthPixels) * 0.7f);
                dialogConfig4.heightFactor = 1.0f;
                dialogConfig4.widthFactor = 0.6f;
                dialogConfig4.gravity = 17;
                dialogConfig4.windowFlags = 327970;
                dialogConfig4.layoutHeight = -2;
                dialogConfig4.layoutWidth = -2;
                Boolean bool4 = Boolean.FALSE;
                dialogConfig4.dismissOnBackPress = bool4;
                dialogConfig4.canceledOnTouchOutside = bool4;
                dialogConfig4.cancelable = bool4;
                return dialogConfig4;
            // Caps both sides at 90%, with factors of 0.8 and flags 327938; 2000 by 1080 gives
            // 1800 and 972.
            case 4:
                DisplayMetrics displayMetrics5 = (DisplayMetrics) provider.get();
                DialogConfig dialogConfig5 = new DialogConfig();
                dialogConfig5.maxHeight = (int) (((float) displayMetrics5.heightPixels) * 0.9f);
                dialogConfig5.maxWidth = (int) (((float) displayMetrics5.widthPixels) * 0.9f);
                dialogConfig5.heightFactor = 0.8f;
                dialogConfig5.widthFactor = 0.8f;
                dialogConfig5.gravity = 17;
                dialogConfig5.windowFlags = 327938;
                dialogConfig5.layoutHeight = -2;
                dialogConfig5.layoutWidth = -2;
                Boolean bool5 = Boolean.FALSE;
                dialogConfig5.dismissOnBackPress = bool5;
                dialogConfig5.canceledOnTouchOutside = bool5;
                dialogConfig5.cancelable = bool5;
                return dialogConfig5;
            // A full-width arm like case 2, but with flags 327938, a height factor of 0.4 and both
            // layout sizes at -1.
            case 5:
                DisplayMetrics displayMetrics6 = (DisplayMetrics) provider.get();
                DialogConfig dialogConfig6 = new DialogConfig();
                dialogConfig6.maxHeight = (int) (((double) displayMetrics6.heightPixels) * 0.8d);
                dialogConfig6.maxWidth = displayMetrics6.widthPixels;
                dialogConfig6.heightFactor = 0.4f;
                dialogConfig6.widthFactor = 1.0f;
                dialogConfig6.gravity = 17;
                dialogConfig6.windowFlags = 327938;
                dialogConfig6.layoutHeight = -1;
                dialogConfig6.layoutWidth = -1;
                Boolean bool6 = Boolean.FALSE;
                dialogConfig6.dismissOnBackPress = bool6;
                dialogConfig6.canceledOnTouchOutside = bool6;
                dialogConfig6.cancelable = bool6;
                return dialogConfig6;
            // Uses the caps of case 3, with factors of 0.9 and 0.6, flags 327938, layout width -1
            // and layout height -2.
            case 6:
                DisplayMetrics displayMetrics7 = (DisplayMetrics) provider.get();
                DialogConfig dialogConfig7 = new DialogConfig();
                dialogConfig7.maxHeight = (int) (((double) displayMetrics7.heightPixels) * 0.8d);
                dialogConfig7.maxWidth = (int) (((float) displayMetrics7.widthPixels) * 0.7f);
                dialogConfig7.heightFactor = 0.9f;
                dialogConfig7.widthFactor = 0.6f;
                dialogConfig7.gravity = 17;
                dialogConfig7.windowFlags = 327938;
                dialogConfig7.layoutWidth = -1;
                dialogConfig7.layoutHeight = -2;
                Boolean bool7 = Boolean.FALSE;
                dialogConfig7.dismissOnBackPress = bool7;
                dialogConfig7.canceledOnTouchOutside = bool7;
                dialogConfig7.cancelable = bool7;
                return dialogConfig7;
            // Any variant other than 0 to 6 gets the same values as case 4.
            default:
                DisplayMetrics displayMetrics8 = (DisplayMetrics) provider.get();
                DialogConfig dialogConfig8 = new DialogConfig();
                dialogConfig8.maxHeight = (int) (((float) displayMetrics8.heightPixels) * 0.9f);
                dialogConfig8.maxWidth = (int) (((float) displayMetrics8.widthPixels) * 0.9f);
                dialogConfig8.heightFactor = 0.8f;
                dialogConfig8.widthFactor = 0.8f;
                dialogConfig8.gravity = 17;
                dialogConfig8.windowFlags = 327938;
                dialogConfig8.layoutHeight = -2;
                dialogConfig8.layoutWidth = -2;
                Boolean bool8 = Boolean.FALSE;
                dialogConfig8.dismissOnBackPress = bool8;
                dialogConfig8.canceledOnTouchOutside = bool8;
                dialogConfig8.cancelable = bool8;
                return dialogConfig8;
        }
    }
}
