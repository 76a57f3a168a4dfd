package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * Shows a picker in a dialog on a white card. The picker closes itself through its own buttons, so
 * a tap outside does nothing.
 */
@Composable
fun PickerContainer(content: @Composable () -> Unit) {
    Dialog(onDismissRequest = {}) {
        Surface(shape = RoundedCornerShape(12.dp), color = Color.White) {
            content()
        }
    }
}
