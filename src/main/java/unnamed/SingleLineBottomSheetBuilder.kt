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

    fun setDefaultInputText(text: String?) = apply { predefinedValue = text }

    fun setBottomSheetTitle(title: String?) = apply { this.title = title }

    /** The sheet copies no hint from the builder; this text is the error it shows when the validator refuses the input. */
    fun setSingleLineItemHintText(hint: String?) = apply { errorMessage = hint }

    fun setInputValidator(validator: SingleLineValidator) = apply { this.validator = validator }

    fun setSingleLineItemListener(listener: UnitSelectionListener) = apply { this.listener = listener }

    fun build() = SingleLineBottomSheet(this)
}
