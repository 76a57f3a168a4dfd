/*
 * Bundles a report API, a PDF download API, a PDF creator data source and an output file in final
 * fields, so they can be passed around as one unit. It holds them and does nothing else.
 */
package unnamed;

import java.io.File;

import net.galrevo.booking.core.network.report.api.PartnerReportApi;
import net.galrevo.booking.core.network.report.download_pdf_api.PartnerReportDownloadPdfApi;
import net.galrevo.booking.repositories.PDFCreatorRemoteDataSource;

public final class PartnerReportPdfHolder {
    public final PartnerReportApi reportApi;
    public final PartnerReportDownloadPdfApi downloadPdfApi;
    public final PDFCreatorRemoteDataSource pdfCreator;
    public final File outputFile;

    public PartnerReportPdfHolder(PartnerReportApi reportApi, PartnerReportDownloadPdfApi downloadPdfApi, PDFCreatorRemoteDataSource pdfCreator, File outputFile) {
        this.reportApi = reportApi;
        this.downloadPdfApi = downloadPdfApi;
        this.pdfCreator = pdfCreator;
        this.outputFile = outputFile;
    }
}
