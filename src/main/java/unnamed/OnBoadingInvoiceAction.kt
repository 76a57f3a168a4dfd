package unnamed

/** The onboarding invoice form's intents. */
sealed class OnBoadingInvoiceAction {
    data class OnInputDateChanged(val date: JalaliDate) : OnBoadingInvoiceAction()
    data class OnPartnerNameChanged(val name: String) : OnBoadingInvoiceAction()
}
