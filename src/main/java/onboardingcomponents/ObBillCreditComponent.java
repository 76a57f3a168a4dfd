package onboardingcomponents;

/**
 * Injector of ObBillCreditFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_ObBillCreditFragment casts its component to it before injecting.
 */
public interface ObBillCreditComponent {
}
