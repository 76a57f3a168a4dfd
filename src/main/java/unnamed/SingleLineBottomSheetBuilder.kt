package unnamed

import net.galrevo.booking.ui.view.customView.SingleLineBottomSheet

/** Settings of a SingleLineBottomSheet, copied into the sheet when it is built. */
class SingleLineBottomSheetBuilder {
    var predefinedValue: String? = null
    var listener: UnitSelectionListener? = null
    var stringType: Int? = null
    var validator: SingleLineValidator? = null
    var maxChar: Int? = null
    var errorMessage: String? = null
    var title: String? = null
    var hintText: String? = null

    fun setDefaultInputText(text: String?) = apply { predefinedValue = text }

    fun setBottomSheetTitle(title: String?) = apply { this.title = title }

    fun setSingleLineItemHintText(hint: String?) = apply { hintText = hint }

    fun setInputValidator(validator: SingleLineValidator) = apply { this.validator = validator }

    fun setSingleLineItemListener(listener: UnitSelectionListener) = apply { this.listener = listener }

    fun build() = SingleLineBottomSheet(this)
}
