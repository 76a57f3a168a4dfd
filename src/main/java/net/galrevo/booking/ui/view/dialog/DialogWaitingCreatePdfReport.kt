/*
 * Shows a non-cancelable waiting dialog while a PDF report is prepared, with its view driven by a
 * Mutex (LiveData) the caller passes in through Builder. The dialog observes that Mutex on the
 * view lifecycle and redraws on each ActionResult: while loading, the waiting text stays and close
 * is hidden; success fades in the success animation and shows the share and view actions; error
 * pauses the animation and shows close. The action buttons pass the File held by the current
 * SuccessResult to the InvoiceActions listener. Builder must receive the listener and Mutex before
 * build, which also records the report type.
 */
package net.galrevo.booking.ui.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import java.io.File
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.visibleIf
import unnamed.ContinueReport
import unnamed.DialogWaitingCreatePdfReportBinding
import unnamed.ErrorResult
import unnamed.ActionResult
import unnamed.InvoiceActions
import unnamed.LoadingState
import unnamed.ReportType
import unnamed.SuccessResult
import androidx.lifecycle.MutableLiveData as Mutex

class DialogWaitingCreatePdfReport(builder: Builder) : DialogFragment() {
    /**
     * Listener, Mutex and report type are copied from the Builder once, when the dialog is
     * constructed.
     */
    private val listener = builder.listener
    private val responseDownloadReport = builder.responseDownloadReport
    private val reportType = builder.reportType

    private lateinit var binding: DialogWaitingCreatePdfReportBinding

    /**
     * Three passes run on each update. The first shows share and view only on success, the second
     * hides close only while loading, and the third runs the per-state work. For example, an
     * ErrorResult hides share and view, shows close and hides the waiting text.
     */
    private fun onResponseChanged(response: ActionResult<*>) {
        when (response) {
            is SuccessResult -> {
                true
            }
            else -> {
                false
            }
        }.run {
            binding.tvShare.visibleIf(this)
            binding.tvView.visibleIf(this)
        }

        when (response) {
            is LoadingState -> {
                false
            }
            else -> {
                true
            }
        }.run { binding.btnClose.visibleIf(this) }


        when (response) {
            is SuccessResult -> {
                binding.apply {
                    binding.animationView.apply {
                        animate().alpha(0f).setDuration(300)
                            .withEndAction { pauseLottieAnim(this@apply) }.start()
                    }

                    binding.animationViewSuccess.apply {
                        alpha = 0f
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300).withStartAction { playLottie(this@apply) }.start()
                    }
                    binding.title.text = reportType?.name + " با موفقیت ایجاد شد"

                    // Overrides the close visibility set earlier in this method, so a
                    // ContinueReport keeps close hidden even after success.
                    binding.btnClose.visibleIf(reportType !is ContinueReport)
                }
            }
            is ErrorResult -> {
                binding.animationView.pauseAnimation()
                binding.title.text = "دانلود ${reportType?.name} با خطا مواجه شد!"
                binding.tvWaiting.visibility = View.GONE
                binding.btnClose.visibility =  View.VISIBLE
            }
            is LoadingState -> {
            }
        }

        // Loading is the only state that keeps the waiting text visible.
        binding.tvWaiting.visibility = if (response is SuccessResult || response is ErrorResult) View.GONE else View.VISIBLE

    }

    private fun playLottie(animationView: LottieAnimationView) {
        animationView.playAnimation()
    }

    private fun pauseLottieAnim(animationView: LottieAnimationView) {
        animationView.pauseAnimation()
    }

    /**
     * Does nothing unless the current value is a SuccessResult with non-null data, which is cast
     * to File.
     */
    private fun onShareClicked() {
        (responseDownloadReport.value as? SuccessResult<*>)?.data?.let { listener?.onShare(it as File) }
    }

    private fun onContinueClicked() {
        (responseDownloadReport.value as? SuccessResult<*>)?.data?.let { listener?.onContinue(it as File) }
    }

    private fun onCloseClicked() {
        listener?.onDismiss()
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and outside taps cannot dismiss the dialog, so the close button is the only
        // way out.
        this.isCancelable = false
        return inflater.inflate(R.layout.dialog_waiting_create_pdf_report, container, false).apply {
            DialogWaitingCreatePdfReportBinding.bind(this).apply {
                binding = this
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The window takes 85% of the screen width, so a 1080 px screen gives 918 px.
            val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = "در حال آماده سازی ${reportType?.name ?: ""}..."
        binding.btnClose.visibleIf(reportType !is ContinueReport)

        // Only ContinueReport.Default shows the continue label on tvShare; every other type shows
        // the share label.
        binding.tvShare.text = if (reportType == ContinueReport.Default) { getString(R.string.continue_txt) } else { getString(R.string.share) }

        // The observer fires only after the Mutex holds a value, and it casts each value to
        // ActionResult.
        responseDownloadReport.observe(viewLifecycleOwner, Observer<Any?> { onResponseChanged(it as ActionResult<*>) })
        // tvView calls onShareClicked, while tvShare calls onContinueClicked.
        binding.tvView.setOnClickListener { onShareClicked() }
        binding.tvShare.setOnClickListener { onContinueClicked() }
        binding.btnClose.setOnClickListener { onCloseClicked() }
    }

    class Builder {
        var listener: InvoiceActions? = null
            private set
        /**
         * Defaults to an empty Mutex, so the dialog stays in its initial state until a supplied
         * Mutex emits.
         */
        var responseDownloadReport: Mutex<*> = Mutex<Any?>()
            private set
        var reportType: ReportType? = null
            private set

        fun setListener(listener: InvoiceActions) = apply { this.listener = listener }

        fun setResponseDownloadReport(response: Mutex<*>) = apply { this.responseDownloadReport = response }

        /**
         * reportType can be set only here, so every built dialog receives it at build time.
         */
        fun build(reportType: ReportType): DialogWaitingCreatePdfReport {
            this.reportType = reportType
            return DialogWaitingCreatePdfReport(this)
        }
    }

}
