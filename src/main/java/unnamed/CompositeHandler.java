package unnamed;

/**
 * One object implements all sixty-six entry-point interfaces, so each interface can be satisfied
 * by this same instance. That instance is backed by the two references below.
 */
public final class CompositeHandler implements
        ComponentEntryPoint01,
        ComponentEntryPoint02,
        ComponentEntryPoint03,
        ComponentEntryPoint04,
        ComponentEntryPoint05,
        ComponentEntryPoint06,
        ComponentEntryPoint07,
        ComponentEntryPoint08,
        ComponentEntryPoint09,
        ComponentEntryPoint10,
        ComponentEntryPoint11,
        ComponentEntryPoint12,
        ComponentEntryPoint13,
        ComponentEntryPoint14,
        ComponentEntryPoint15,
        ComponentEntryPoint16,
        ComponentEntryPoint17,
        ComponentEntryPoint18,
        ComponentEntryPoint19,
        ComponentEntryPoint20,
        ComponentEntryPoint21,
        ComponentEntryPoint22,
        ComponentEntryPoint23,
        ComponentEntryPoint24,
        ComponentEntryPoint25,
        ComponentEntryPoint26,
        ComponentEntryPoint27,
        ComponentEntryPoint28,
        ComponentEntryPoint29,
        ComponentEntryPoint30,
        ComponentEntryPoint31,
        ComponentEntryPoint32,
        ComponentEntryPoint33,
        ComponentEntryPoint34,
        ComponentEntryPoint35,
        ComponentEntryPoint36,
        ComponentEntryPoint37,
        ComponentEntryPoint38,
        ComponentEntryPoint39,
        ComponentEntryPoint40,
        ComponentEntryPoint41,
        ComponentEntryPoint42,
        ComponentEntryPoint43,
        ComponentEntryPoint44,
        ComponentEntryPoint45,
        ComponentEntryPoint46,
        ComponentEntryPoint47,
        ComponentEntryPoint48,
        ComponentEntryPoint49,
        ComponentEntryPoint50,
        ComponentEntryPoint51,
        ComponentEntryPoint52,
        ComponentEntryPoint53,
        ComponentEntryPoint54,
        ComponentEntryPoint55,
        ComponentEntryPoint56,
        ComponentEntryPoint57,
        ComponentEntryPoint58,
        ComponentEntryPoint59,
        ComponentEntryPoint60,
        ComponentEntryPoint61,
        ComponentEntryPoint62,
        ComponentEntryPoint63,
        ComponentEntryPoint64,
        ComponentEntryPoint65,
        ComponentEntryPoint66
{
    public final AppComponent appComponent;
    public final ViewModelClassRegistry secondary;

    // Both references are stored exactly as given. Nothing here checks them for null, so a missing
    // component surfaces only when it is used.
    public CompositeHandler(AppComponent appComponent, ViewModelClassRegistry secondary) {
        this.appComponent = appComponent;
        this.secondary = secondary;
    }
}
