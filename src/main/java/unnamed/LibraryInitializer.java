package unnamed;

public final class LibraryInitializer implements LibraryComponent {
    static {
        LibraryBootstrap.ensureLoaded();
    }
}
