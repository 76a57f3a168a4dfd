package unnamed;

public final class ComponentManager implements GeneratedComponentManager {
    public volatile AppComponent component;
    public final Object lock = new Object();
    public final DispatchWrapper module;

    public ComponentManager(DispatchWrapper module) {
        this.module = module;
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    DispatchWrapper module = this.module;
                    ApplicationModule applicationModule = new ApplicationModule((AppContext) module.delegate, 0);

                    component = new AppComponent(
                            new CompatHelper(7),
                            applicationModule,
                            new CompatHelper(8),
                            new ErrorFilter(27));
                }
            }
        }
        return component;
    }

}
