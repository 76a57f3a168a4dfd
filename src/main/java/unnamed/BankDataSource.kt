package unnamed

/**
 * The banks a cheque can be drawn on, with their names and logos. An unknown id gives the
 * "miscellaneous" bank.
 */
interface BankDataSource {
    fun getBanks(): List<BankModel>

    fun getBankById(id: Int?): BankModel
}
