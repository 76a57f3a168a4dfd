package unnamed

// Request lambdas that download the bill report PDFs
fun BillReportRepositoryImpl.bookBillsReportDownload(data: gs6) = suspend {
    // Nothing is sent until the lambda is invoked, and every call sends a new request.
    api.downloadBookBillsReport(ReportRequestBodies.create(data, true))
}

fun BillReportRepositoryImpl.partnerBillsReportDownload(data: gs6) = suspend {
    api.downloadPartnerBillsReport(ReportRequestBodies.create(data, true))
}
