/*
 * Builds a request body from the report params and downloads either the inventory report (index 0)
 * or the product records report through the owner's api.
 */
package unnamed

internal class ReportPdfDownloadLambda(
    private val reportOwner: ProductReportApi2,
    private val reportParams: ReportRequestParams,
    private val stateIndex: Int
) {
    suspend operator fun invoke(): Any? {
        val api = reportOwner.api
        val gson = ReportRequestBodies.gsonConfigBuilder
        val requestBody = ReportRequestBodies.createBody(reportParams, true)
        return when (stateIndex) {
            0 -> api.downloadInventoryReport(requestBody)
            else -> api.downloadProductRecordsReport(requestBody)
        }
    }
}
