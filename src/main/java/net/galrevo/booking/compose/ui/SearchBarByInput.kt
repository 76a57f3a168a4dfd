package net.galrevo.booking.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.BodyTextStyle
import unnamed.HintTextColor
import unnamed.SecondaryIconColor

/**
 * The search field of SearchBar whose text is held by the caller: shows input and reports
 * every change through onValueChange; the hint shows while the text is empty.
 */
@Composable
fun SearchBarByInput(
    modifier: Modifier = Modifier,
    input: String,
    hint: String = "",
    onValueChange: (String) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Filled.Search, contentDescription = null, tint = SecondaryIconColor, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Box(Modifier.weight(1f)) {
            if (input.isEmpty()) {
                Text(hint, style = BodyTextStyle.copy(color = HintTextColor))
            }
            BasicTextField(
                value = input,
                onValueChange = onValueChange,
                singleLine = true,
                textStyle = BodyTextStyle,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
