package unnamed;

/**
 * Injector of BillInvoiceActivity: the activity component (ViewModelClassRegistry) implements it, and
 * Hilt_BillInvoiceActivity casts its component to it before injecting.
 */
public interface BillInvoiceComponent {
}
