package unnamed

/**
 * Invoice settings data: loading flags, the fetched province and city lists, the saving flag and
 * the last profile the server returned.
 */
data class InvoiceSettingDataState(
    val isProvinceLoading: Boolean,
    val isCityLoading: Boolean,
    val provinces: List<Province>?,
    val cities: List<City>?,
    val isSaving: Boolean,
    val userProfile: UserProfile?,
    val isRtl: Boolean = false
)
