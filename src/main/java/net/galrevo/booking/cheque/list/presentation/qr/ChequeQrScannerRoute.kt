/*
 * A Fragment that hosts the Compose QR scanner screen and reports what it reads back to the screen
 * that opened it. On a successful scan it puts the national code, serial number and sayadi id into
 * a Bundle under the request key "cheque_qr_scan_request", then pops the back stack. Cancel and
 * manual entry also pop without setting a result. On devices whose ABIs lack arm64-v8a, it returns
 * a blank view and closes the screen.
 */
package net.galrevo.booking.cheque.list.presentation.qr

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

class ChequeQrScannerRoute : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without arm64 support, an empty view is shown and the screen is closed right away
        if (!Build.SUPPORTED_ABIS.contains("arm64-v8a")) {
            val view = View(requireContext())
            // post delays the pop until the view is attached. isAdded skips the pop if the
            // fragment has already been removed by the time the message runs.
            view.post {
                if (isAdded) {
                    findNavController().popBackStack()
                }
            }
            return view
        }
        val composeView = ComposeView(requireContext())
        // Keeps the composition alive until the fragment's view tree lifecycle is destroyed, not
        // merely until the view is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            ChequeQrScannerScreen(
                onScanSuccess = { qrData ->
                    val nationalCode = qrData.nationalCode
                    Toast.makeText(requireContext(), "QR Scanned: $nationalCode", Toast.LENGTH_LONG).show()
                    try {
                        // These key names must match the ones read by the fragment-result listener
                        // for this request key.
                        val result = android.os.Bundle().apply {
                            putString("national_code", nationalCode)
                            putString("serial_number", qrData.serialNumber)
                            putString("sayadi_id", qrData.sayadiId)
                        }
                        // The result is set before the pop, so the listener receives it when the
                        // previous destination starts again.
                        setFragmentResult("cheque_qr_scan_request", result)

                        findNavController().popBackStack()
                    } catch (e: Exception) {
                        // Any exception from setting the result or popping is shown as a toast,
                        // and the scanner stays open.
                        Toast.makeText(requireContext(), "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                },
                onCancel = {
                    findNavController().popBackStack()
                },
                onManualEntry = {
                    Toast.makeText(requireContext(), "Camera permission denied", Toast.LENGTH_SHORT).show()
                    findNavController().popBackStack()
                }
            )
        }
        return composeView
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation.
        Toast.makeText(requireContext(), "Scanner resumed", Toast.LENGTH_SHORT).show()
    }
}
