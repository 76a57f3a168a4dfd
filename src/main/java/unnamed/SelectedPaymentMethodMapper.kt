package unnamed

/** The account as the payment method picked on the bill and invoice forms. */
fun BankAccount.toSelectedPaymentMethod(): SelectedPaymentMethod = SelectedPaymentMethod(id, name, accountType)
