/*
 * Lays out a phone input with a button next to it that opens the system contact picker. The
 * picker's result is read through the ContentResolver and stored in the local phone state. That
 * state is handed to PhoneInput, together with a callback that resets it to an empty string. Typed
 * changes and validation errors go straight from PhoneInput to the caller.
 */
package net.galrevo.booking.compose.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.galrevo.booking.R
import unnamed.ColorPalette

@Composable
fun PhoneImporter(
    label: String,
    onPhoneChange: (String) -> Unit,
    hint: String,
    modifier: Modifier = Modifier,
    maxLength: Int = 11,
    errorMessage: String? = null,
    onErrorChange: (String?) -> Unit = {}
) {
    // Read during composition because the launcher's result callback runs outside composition and
    // cannot read LocalContext itself.
    val context = LocalContext.current
    // Phone number picked from the contacts, handed to the input once
    var phone by remember { mutableStateOf("") }

    // The result callback runs when the picker returns. It updates phone only when a number was
    // actually read.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.readPickedContactPhone(context) { phone = it }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Arguments are positional, in the order label, change callback, hint, modifier,
        // maxLength, picked phone, clear callback. weight(1f) gives the input whatever width is
        // left after the 12 dp spacer and the 52 dp button.
        PhoneInput(
            label,
            onPhoneChange,
            hint,
            Modifier
                .weight(1f),
            maxLength,
            phone,
            { phone = "" },
            supportingText = errorMessage,
            onValidationError = onErrorChange
        )
        Spacer(Modifier.width(12.dp))
        IconButton(
            onClick = { launchContactPicker(launcher) },
            modifier = Modifier
                .padding(top = 8.dp)
                .size(52.dp)
                .border(1.dp, ColorPalette.UnfocusedBorder, RoundedCornerShape(8.dp))
        ) {
            Icon(painterResource(R.drawable.ic_contact_import), "Import Contact", tint = ColorPalette.contactImportTint)
        }
    }
}

/**
 * The picker is pointed at the phone data URI, so the URI it returns names a single phone row.
 * That is why readPickedContactPhone can query the NUMBER column directly.
 */
private fun launchContactPicker(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    launcher.launch(
        Intent(
            Intent.ACTION_PICK,
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        )
    )
}

/**
 * Reads the number from the first row of the picked URI. It does nothing if the picker was
 * cancelled, returned no URI, the query gave no cursor, or no row came back. A null number is
 * passed on as an empty string, and use closes the cursor in every case.
 */
private fun ActivityResult.readPickedContactPhone(
    context: Context,
    onPhone: (String) -> Unit
) {
    if (resultCode != Activity.RESULT_OK) return
    val uri = data?.data ?: return
    context.contentResolver.query(
        uri,
        arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
        null,
        null,
        null
    )?.use { cursor ->
        if (cursor.moveToFirst()) {
            // getColumnIndex returns -1 when the column is missing, and the check stops getString
            // from being called with that index.
            val column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            if (column != -1) onPhone(cursor.getString(column) ?: "")
        }
    }
}
