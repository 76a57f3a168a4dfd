package unnamed

/** The cheque banks (name and logo by bank id) as the cheque and invoice screens look them up. */
interface BankDataSource {
    fun getBankById(id: Int?): BankModel?

    fun getBanks(): List<BankModel>
}
