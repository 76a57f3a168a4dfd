package unnamed

import com.google.gson.annotations.SerializedName

data class ProductReportFilter(
    @SerializedName("createdAt")
    val createdAt: RangeFilter? = null,
    @SerializedName("date")
    val date: RangeFilter? = null,
    @SerializedName("class")
    val properties: ReportProperties? = null,
    @SerializedName("categoryName")
    val categoryName: ReportProperties? = null
)
