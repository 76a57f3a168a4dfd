package unnamed;

import java.io.File;

import net.galrevo.booking.core.network.report.api.BillReportApi;
import net.galrevo.booking.core.network.report.download_pdf_api.BillReportDownloadPdfApi;
import net.galrevo.booking.repositories.PDFCreatorRemoteDataSource;

/**
 * The bill report's sources (provider 110): the report API, the PDF download API, the PDF creator
 * data source and the reports directory, held as given.
 */
public final class CustomerDataSource {
    public final BillReportApi reportApi;
    public final BillReportDownloadPdfApi downloadPdfApi;
    public final PDFCreatorRemoteDataSource pdfCreatorDataSource;
    public final File outputFile;

    public CustomerDataSource(BillReportApi reportApi, BillReportDownloadPdfApi downloadPdfApi,
                              PDFCreatorRemoteDataSource pdfCreatorDataSource, File outputFile) {
        this.reportApi = reportApi;
        this.downloadPdfApi = downloadPdfApi;
        this.pdfCreatorDataSource = pdfCreatorDataSource;
        this.outputFile = outputFile;
    }
}
