package unnamed

/**
 * Which sheet or dialog of the invoice settings is open, seven flags in the order of
 * InvoiceSettingDialogState.java (signature, logo, shop name, address, province, city, stamp).
 */
data class InvoiceSettingDialogState(
    val showSignatureSheet: Boolean,
    val showLogoSheet: Boolean,
    val showShopNameSheet: Boolean,
    val showAddressSheet: Boolean,
    val showProvinceDialog: Boolean,
    val showCityDialog: Boolean,
    val showStampSheet: Boolean,
)
