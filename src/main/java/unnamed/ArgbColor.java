package unnamed;

public final class ArgbColor extends ColorSpec {
    public final int argb;

    public ArgbColor() {
        this(-256);
    }

    public ArgbColor(int i) {
        this.argb = i;
    }
}
