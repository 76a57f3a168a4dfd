package unnamed

/** The bank SMS a manual bill is entered for, passed to the entry screen as JSON. */
data class SelectedBankSms(val bankSms: ChequeDetails)
