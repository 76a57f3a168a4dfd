package unnamed

/** What InitialBalanceBottomSheet's buttons ask of the screen that opened it. */
interface BalanceListener {
    /** The partner owes the typed amount (red). */
    suspend fun onReceive(partner: PartnerDto2)

    /** The user owes the partner the typed amount (green). */
    suspend fun onGive(partner: PartnerDto2)

    /** No balance: settled. */
    suspend fun onEmptyBalance()
}
