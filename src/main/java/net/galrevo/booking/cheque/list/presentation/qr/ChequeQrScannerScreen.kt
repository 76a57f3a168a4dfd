package net.galrevo.booking.cheque.list.presentation.qr

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import unnamed.ChequeQrData

/**
 * Scans a cheque's QR code with the back camera. A payload counts when its 3rd, 6th and 7th lines
 * (national code, serial number, sayadi id) are filled in; the first such scan stops the camera and
 * goes to onScanSuccess. onCancel is the cancel button; onManualEntry runs when the camera
 * permission is refused, so the cheque is entered by hand.
 */
@Composable
fun ChequeQrScannerScreen(
    onScanSuccess: (ChequeQrData) -> Unit,
    onCancel: () -> Unit,
    onManualEntry: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    var hasPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        )
    }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        hasPermission = granted
        if (!granted) onManualEntry()
    }
    LaunchedEffect(Unit) {
        if (!hasPermission) permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    val previewView = remember { PreviewView(context) }
    var binding by remember { mutableStateOf<CameraBinding?>(null) }
    // The camera is bound once, after the permission is there.
    LaunchedEffect(hasPermission) {
        if (hasPermission && binding == null) {
            val cameraBinding = CameraBinding(context, lifecycleOwner, previewView) { text ->
                parseChequeQr(text)?.let { qrData ->
                    // The executor and scanner are released before the result is delivered, so no
                    // further frames are analysed.
                    binding?.release()
                    try {
                        onScanSuccess(qrData)
                    } catch (exception: Exception) {
                        Toast.makeText(context, "Error: " + exception.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            binding = cameraBinding
            cameraBinding.start()
        }
    }
    DisposableEffect(Unit) {
        onDispose { binding?.release() }
    }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        if (hasPermission) {
            AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
            Canvas(modifier = Modifier.size(260.dp).align(Alignment.Center)) { drawScannerCorners() }
        }
        TextButton(onClick = onCancel, modifier = Modifier.align(Alignment.BottomCenter).padding(24.dp)) {
            Text("انصراف", color = Color.White)
        }
    }
}

/** The cheque data of a scanned payload, or null when a needed line is missing or blank. */
private fun parseChequeQr(text: String): ChequeQrData? {
    val lines = Regex("\\r?\\n").split(text, 0)
    if (lines.size < 7) return null
    val nationalCode = lines[2].trim()
    val serialNumber = lines[5].trim()
    val sayadiId = lines[6].trim()
    if (nationalCode.isBlank() || serialNumber.isBlank() || sayadiId.isBlank()) return null
    return ChequeQrData(nationalCode, serialNumber, sayadiId)
}

/** The four corners of the scanning frame. */
private fun DrawScope.drawScannerCorners() {
    val length = size.minDimension / 6
    val stroke = 4.dp.toPx()
    val w = size.width
    val h = size.height
    listOf(
        Offset(0f, 0f) to Offset(1f, 1f), Offset(w, 0f) to Offset(-1f, 1f),
        Offset(0f, h) to Offset(1f, -1f), Offset(w, h) to Offset(-1f, -1f),
    ).forEach { (corner, dir) ->
        drawLine(Color.White, corner, Offset(corner.x + dir.x * length, corner.y), stroke)
        drawLine(Color.White, corner, Offset(corner.x, corner.y + dir.y * length), stroke)
    }
}

/**
 * The back camera's preview in previewView and a QR analyser on its own thread; onText gets the
 * raw value of each QR code found until release().
 */
private class CameraBinding(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val onText: (String) -> Unit,
) {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val scanner: BarcodeScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
    )
    @Volatile private var released = false
    private var unbindCamera: (() -> Unit)? = null

    fun start() {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        // CameraX binds to a lifecycle on the main thread.
        providerFuture.addListener({
            if (released) return@addListener
            val provider = providerFuture.get()
            val preview = Preview.Builder().build().also { it.surfaceProvider = previewView.surfaceProvider }
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysis.setAnalyzer(executor) { imageProxy ->
                val mediaImage = imageProxy.image
                if (mediaImage == null || released) {
                    imageProxy.close()
                    return@setAnalyzer
                }
                val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
                scanner.process(image)
                    .addOnSuccessListener(ContextCompat.getMainExecutor(context)) { barcodes ->
                        if (!released) barcodes.firstNotNullOfOrNull { it.rawValue }?.let(onText)
                    }
                    .addOnCompleteListener { imageProxy.close() }
            }
            provider.unbindAll()
            provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            unbindCamera = {
                analysis.clearAnalyzer()
                provider.unbind(preview, analysis)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    fun release() {
        if (released) return
        released = true
        unbindCamera?.invoke()
        unbindCamera = null
        executor.shutdown()
        scanner.close()
    }
}
