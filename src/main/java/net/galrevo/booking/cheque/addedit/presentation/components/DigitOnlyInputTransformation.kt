/*
 * Rejects any edit that leaves a non-digit in the field, restoring the text from before that edit.
 */
package net.galrevo.booking.cheque.addedit.presentation.components

import android.text.TextUtils

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer

class DigitOnlyInputTransformation : InputTransformation {

    override fun TextFieldBuffer.transformInput() {
        // Empty text passes, so clearing the field works.
        if (!TextUtils.isDigitsOnly(asCharSequence())) {
            revertAllChanges()
        }
    }
}
