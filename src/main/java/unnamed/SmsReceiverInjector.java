package unnamed;

/**
 * Injector of SmsReceiver; the singleton component (AppComponent) implements it, and SmsReceiver
 * casts the application's component to it before reading the repository provider.
 */
public interface SmsReceiverInjector {
}
