package unnamed

import java.io.File

interface PaymentGateway {
    /**
     * The named file (a product photo) from the app's files, downloaded there first when absent.
     */
    suspend fun request(fileName: String): Result<File>
    fun setListener(listener: ProductForProductAdapter)
}
