package unnamed;

import java.util.ArrayList;

/**
 * Color stops and offsets for a shader gradient stored in two parallel arrays: {@code colors} and the same-length
 * {@code positions}.
 */
public final class GradientStops {
    public final int[] colors;
    public final float[] positions;

    public GradientStops(ArrayList colors, ArrayList offsets) {
        // The length comes from colors. offsets needs at least that many items or get throws, and
        // extra offsets are ignored. A null item throws NullPointerException on unboxing.
        int size = colors.size();

        this.colors = new int[size];
        this.positions = new float[size];

        for(int i = 0; i < size; i++) {
            this.colors[i] = (Integer)colors.get(i);
            this.positions[i] = (Float)offsets.get(i);
        }
    }

    public GradientStops(int startColor, int endColor) {
        this.colors = new int[]{startColor, endColor};
        // Two colors at the ends: the start color at 0 and the end color at 1.
        this.positions = new float[]{0.0f, 1.0f};
    }

    public GradientStops(int startColor, int middleColor, int endColor) {
        this.colors = new int[]{startColor, middleColor, endColor};
        // Three evenly spaced stops, with the middle color at 0.5.
        this.positions = new float[]{0.0f, 0.5f, 1.0f};
    }
}
