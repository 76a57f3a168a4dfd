package unnamed;

import java.io.File;

import net.galrevo.booking.core.network.report.api.ProductReportApi;
import net.galrevo.booking.core.network.report.download_pdf_api.ProductReportDownloadPdfApi;
import net.galrevo.booking.repositories.PDFCreatorRemoteDataSource;

/**
 * The product report's sources (provider 150): the report API, the PDF download API, the PDF
 * creator data source and the reports directory, held as given.
 */
public final class ProductRecordStore {
    public final ProductReportApi reportApi;
    public final ProductReportDownloadPdfApi downloadPdfApi;
    public final PDFCreatorRemoteDataSource pdfCreatorDataSource;
    public final File outputFile;

    public ProductRecordStore(ProductReportApi reportApi, ProductReportDownloadPdfApi downloadPdfApi,
                              PDFCreatorRemoteDataSource pdfCreatorDataSource, File outputFile) {
        this.reportApi = reportApi;
        this.downloadPdfApi = downloadPdfApi;
        this.pdfCreatorDataSource = pdfCreatorDataSource;
        this.outputFile = outputFile;
    }
}
