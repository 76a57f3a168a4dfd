package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The three providers differ only in the id (0, 1, 2) passed to SingletonProvider2 over the same
 * module.
 */
public final class ScopeComponent implements ScopeInjector, ScopeEntryPoint, ComponentAccessor {
   public final AppComponent module;
   public final ScopeComponent _injectors;
   public final Provider providerOne;
   public final Provider attachmentsRepositoryProvider;
   public final Provider chequeListStoreProvider;

   public ScopeComponent(AppComponent module) {
      this.module = module;
      this._injectors = this;
      this.providerOne = DoubleCheck.provider(new SingletonProvider2(module, 0, 0));
      this.attachmentsRepositoryProvider = DoubleCheck.provider(new SingletonProvider2(module, 1, 0));
      this.chequeListStoreProvider = DoubleCheck.provider(new SingletonProvider2(module, 2, 0));
   }

}
