package unnamed

/** BankAccountComponent's listener: told when the account or transfer type is picked or cleared. */
interface BankAccountListener {
    fun onConfirm()
}
