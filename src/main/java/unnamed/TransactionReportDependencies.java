/*
 * Bundles the dependencies for transaction reporting into final fields: a report API, a PDF
 * download API, a PDF creator data source and an output file. The constructor only assigns them,
 * without checks, so a null argument stays null in its field.
 */
package unnamed;

import java.io.File;

import net.galrevo.booking.core.network.report.api.TransactionReportApi;
import net.galrevo.booking.core.network.report.download_pdf_api.TransactionReportDownloadPdfApi;
import net.galrevo.booking.repositories.PDFCreatorRemoteDataSource;

public final class TransactionReportDependencies {
    public final TransactionReportApi transactionReportApi;
    public final TransactionReportDownloadPdfApi downloadPdfApi;
    public final PDFCreatorRemoteDataSource pdfCreatorDataSource;
    /**
     * The file is stored as given; this class neither creates nor checks it.
     */
    public final File outputFile;

    public TransactionReportDependencies(TransactionReportApi transactionReportApi,
                                         TransactionReportDownloadPdfApi downloadPdfApi,
                                         PDFCreatorRemoteDataSource pdfCreatorDataSource,
                                         File outputFile) {
        this.transactionReportApi = transactionReportApi;
        this.downloadPdfApi = downloadPdfApi;
        this.pdfCreatorDataSource = pdfCreatorDataSource;
        this.outputFile = outputFile;
    }
}
