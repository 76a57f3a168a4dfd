package unnamed;

public final class NoShadowFabImpl extends com.google.android.material.floatingactionbutton.f {
    public NoShadowFabImpl(com.google.android.material.floatingactionbutton.g host) {
        super(host);
    }

    @Override // com.google.android.material.floatingactionbutton.f
    public final float a() {
        return 0.0f;
    }
}
