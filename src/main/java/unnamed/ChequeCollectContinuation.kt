/*
 * Calls export on the given exporter with null, returning its result.
 */
package unnamed

internal suspend fun chequeCollectContinuation(exporter: ProductRecordsExporter): Any? {
    return exporter.export(null)
}
