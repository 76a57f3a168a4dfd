/*
 * Builds a chain of providers from a module and hands out the final service, throwing when that
 * service is null.
 */
package unnamed;

public final class NonNullProvider implements InstanceProvider {
	public final InstanceProvider provider;

	public NonNullProvider(Module module) {
		// One ModuleFactory is shared by every provider below, and each provider is built before
		// the provider that takes it as an argument.
		ModuleFactory moduleFactory = new ModuleFactory(module, 18);
		InstanceProvider provider0 = DoubleCheckProvider2.doubleCheck(
				new ModuleProvider(moduleFactory, 1));
		InstanceProvider provider1 = DoubleCheckProvider2.doubleCheck(
				new KeyedFactory(15, moduleFactory, false, provider0));
		InstanceProvider provider2 = DoubleCheckProvider2.doubleCheck(
				new ModuleProvider(moduleFactory, 0));
		InstanceProvider provider3 = DoubleCheckProvider2.doubleCheck(
				new ComponentProvider(provider1, provider2, moduleFactory));
		this.provider = DoubleCheckProvider2.doubleCheck(
				new NonNullProvider(provider3));
	}

	@Override
	public Object get() {
		ProvidedService service = (ProvidedService) this.provider.get();
		// A null result goes to NullChecks.throwNullPointer with the @Provides message.
		if (service == null) {
			NullChecks.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
		}
		return service;
	}

	public NonNullProvider(InstanceProvider provider) {
		this.provider = provider;
	}
}
