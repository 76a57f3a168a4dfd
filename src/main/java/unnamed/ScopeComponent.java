package unnamed;

/**
 * The three providers differ only in the id (0, 1, 2) passed to SingletonProvider2 over the same
 * module.
 */
public final class ScopeComponent implements ScopeInjector, ScopeEntryPoint, ComponentAccessor {
   public final AppComponent module;
   public final ScopeComponent _injectors;
   public final ObjectProvider providerOne;
   public final ObjectProvider providerTwo;
   public final ObjectProvider providerThree;

   public ScopeComponent(AppComponent module) {
      this.module = module;
      this._injectors = this;
      this.providerOne = SingletonProvider.of(new SingletonProvider2(module, 0, 0));
      this.providerTwo = SingletonProvider.of(new SingletonProvider2(module, 1, 0));
      this.providerThree = SingletonProvider.of(new SingletonProvider2(module, 2, 0));
   }

}
