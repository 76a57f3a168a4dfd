/*
 * Shows a partner's bills for a chosen date range and hands a summary of them to
 * PdfCreationActivity for a PDF preview. onViewCreated reads the partner and partner name from the
 * fragment arguments and passes the partner id to ReportViewModel. It also feeds each date range
 * emitted by the date selector into the view model's date filter. The view model's LiveData then
 * drive the bill list, the green and red amount and count rows, the total balance line and the
 * note checkbox. Tapping the preview button checks storage permission first below Android 10;
 * previewPdfFile then builds a ReportInfo from the view model's current values, serializes it with
 * Gson and starts the PDF activity.
 */
package net.galrevo.booking.ui.view.fragments.bill

import com.google.gson.Gson

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import unnamed.endOfDay
import unnamed.formatDate
import unnamed.formatIsoDateTime
import unnamed.parseIsoDateTime
import unnamed.startOfDay

import dagger.hilt.android.AndroidEntryPoint

import java.time.LocalDateTime


import databinding.BillReportBinding

import net.galrevo.booking.R
import net.galrevo.booking.ui.adapter.BillsAdapter
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.activities.PdfCreationActivity
import net.galrevo.booking.ui.view.customView.DateFilterEvent
import net.galrevo.booking.ui.viewModel.ReportViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import net.galrevo.booking.entities.Partner

import report.ReportInfo

@AndroidEntryPoint
class BillReportFragment : Hilt_BillReportFragment() {

    /**
     * Scoped to this fragment, so the partner id, the date filter and the computed totals live as
     * long as the fragment and are not shared with the activity.
     */
    private val reportViewModel: ReportViewModel by viewModels(ownerProducer = { this })
    lateinit var binding: BillReportBinding
    /**
     * Set only when the arguments carry intent_key_partner. previewPdfFile reads
     * partner.partnerId, so reaching it without that argument throws
     * UninitializedPropertyAccessException.
     */
    lateinit var partner: Partner
    private lateinit var billsAdapter: BillsAdapter
    /**
     * Both storage permissions are requested together, but only the read permission is checked,
     * both before the request and in the result.
     */
    var permissions: Array<String> = arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
    /**
     * Used in the toolbar title and as the first ReportInfo field; it stays empty when the
     * arguments have no partnerName.
     */
    var partnerName: String = ""


    companion object {
        private const val TAG = "BillReportFragment"
        /**
         * Extra key under which previewPdfFile stores the Gson JSON of ReportInfo; the receiving
         * side needs the same key to read it back.
         */
        const val REPORT_INFO_KEY = "reportInfo"
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = BillReportBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Hides the loading view, then either requests the storage permissions with a code picked from
     * the clicked view or opens the preview at once if read permission is already granted. Any
     * view other than the preview button gets code 0, which onRequestPermissionsResult ignores.
     */
    private fun checkPermissions(view: View) {
        binding.itemLoading.root.visibility = View.GONE

        val requestCode = when (view) {
            binding.btnPreviewPdf -> 1234
            binding.btnPreviewPdf -> 12345
            else -> 0
        }

        if (ContextCompat.checkSelfPermission(
                requireContext(), READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(permissions, requestCode)
        } else {
            when (view) {
                binding.btnPreviewPdf -> previewPdfFile()
                binding.btnPreviewPdf -> previewPdfFile()
            }
        }
    }


    /**
     * Acts only on codes 1234 and 12345 from checkPermissions. grantResults[0] belongs to
     * READ_EXTERNAL_STORAGE, the first entry of permissions. An empty array, as when the request
     * is cancelled, counts as denial and opens the retry dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        if (requestCode == 1234 || requestCode == 12345) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                when (requestCode) {
                    1234 -> previewPdfFile()
                    12345 -> previewPdfFile()
                }
            } else {
                showAlertDialogForPermissionDenial(binding.btnPreviewPdf)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created before the RecyclerView setup below assigns it.
        billsAdapter = BillsAdapter(requireContext(), false)

        // Gson turns the JSON string back into a Partner; a missing key leaves partner
        // uninitialised.
        arguments?.let { args ->
            arguments?.getString("partnerName")?.let { partnerName = it }
            val partnerJson = arguments?.getString(
                "intent_key_partner",
                null
            )
            partnerJson?.let {
                partner = Gson().fromJson(it, Partner::class.java)
            }
        }

        // Runs even when there are no arguments, in which case the view model receives null as the
        // partner id.
        reportViewModel.setPartnerId(arguments?.getString("partnerId"))

        binding.recyclerView.apply {
            adapter = billsAdapter
            layoutManager = LinearLayoutManager(this@BillReportFragment.context)
        }

        // The selector is initialised with the activity before its reportRangeLive is observed.
        // Every range it emits, including null, goes straight to setDateFilter.
        binding.layoutDateSelector.initializeComponent(requireActivity())
        binding.layoutDateSelector.reportRangeLive.observe(viewLifecycleOwner) { range ->
            onDateRangeChanged(range)
        }
        // Runs after the arguments are read, so the title already contains partnerName.
        setToolbar()
        setItemSpinner()
        setListener()
        observers()
    }

    /**
     * Enables the preview button only when the filtered list holds a bill or an invoice, as
     * decided in observers.
     */
    private fun toggleReportButtonsVisibility(shouldActivateButtons: Boolean) {
        if (shouldActivateButtons) {
            binding.btnPreviewPdf.isEnabled = true
        } else {
            binding.btnPreviewPdf.isEnabled = false
        }
    }

    private fun onDateRangeChanged(range: DateFilterEvent?) {
        Log.d(TAG, "range: $range")
        reportViewModel.setDateFilter(range)
    }

    /**
     * The event is tracked before any permission check, so every tap is counted whether or not the
     * preview opens.
     */
    private fun setListener() {
        binding.btnPreviewPdf.setOnClickListener {
            ActivityUtils.trackEvent("bill_report_preview_clicked", requireContext())
            // Storage permission is only requested below Android 10
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                checkPermissions(it)
            } else {
                previewPdfFile()
            }
        }
    }


    /**
     * Retry calls checkPermissions again with the same view, so the user can loop through request
     * and dialog until the permission is granted or OK is chosen.
     */
    private fun showAlertDialogForPermissionDenial(view: View) {
        binding.itemLoading.root.visibility = View.GONE

        AlertDialog.Builder(requireContext())
            .setMessage(R.string.camera_storage_permission_dialogbox_text_in_report_share)
            .setTitle(R.string.camera_storage_permission_dialogbox_title_in_report_share)
            .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
            })
            .setNegativeButton(R.string.retry) { dialog, which ->
                dialog.dismiss()
                checkPermissions(view)
            }.show()
    }

    private fun previewPdfFile() {
        // Uses the selected range when there is one and otherwise falls back to the view model's
        // oldest and newest bill dates. Both are ISO date-time strings.
        val oldest = reportViewModel.dateConfigState.value?.start
            ?: reportViewModel.oldestBillDate
        val newest = reportViewModel.dateConfigState.value?.end
            ?: reportViewModel.newestBillDate

        // Display dates are reformatted from the parsed values. The query bounds further down are
        // widened to start and end of day, so a range from one day to that same day still covers
        // the whole day.
        val oldestDateFormat = oldest.parseIsoDateTime().formatDate()
        val newestDateFormat = newest.parseIsoDateTime().formatDate()
        val todayDate = LocalDateTime.now().formatDate()
        val partnerID = partnerName
        // Each LiveData with no value yet is sent as the string 0 rather than null.
        val balanceBeforeTheFirstBill = reportViewModel.balanceBeforeTheFirstBill.value?.toString() ?: "0"
        val negativeBalance = reportViewModel.negativeBalance.value?.toString() ?: "0"
        val positiveBalance = reportViewModel.positiveBalance.value?.toString() ?: "0"
        val balanceAfterTheLastBill = reportViewModel.balanceAfterTheLastBill.value?.toString() ?: "0"
        val totalBalance = reportViewModel.totalBillsCount.value?.toString() ?: "0"
        val activeBook = reportViewModel.activeBookName.value
        val firstDate = oldest.parseIsoDateTime().startOfDay().formatIsoDateTime()
        val secondDate = newest.parseIsoDateTime().endOfDay().formatIsoDateTime()
        // The checkbox is reset to unchecked on every totalNotesCount update, so includeNote is
        // true only if the user ticked it after the latest update.
        val includeNote = binding.layoutNoteIndicator.cbNote.isChecked
        val noteCount = partner.partnerId.toHexString()
        // Card name, card number and user name are read from shared preferences at click time; a
        // null user name becomes an empty string.
        val reportInfo = ReportInfo(
            partnerID,
            todayDate,
            oldestDateFormat,
            newestDateFormat,
            balanceBeforeTheFirstBill,
            negativeBalance,
            positiveBalance,
            balanceAfterTheLastBill,
            totalBalance,
            activeBook,
            firstDate,
            secondDate,
            includeNote,
            noteCount,
            SharedPreferencesSettingFile.getCardName(),
            SharedPreferencesSettingFile.getCardNumber(),
            SharedPreferencesSettingFile.getUserName(requireContext()) ?: ""
        )
        Log.d(TAG, reportInfo.toString())
        Log.d(TAG, reportViewModel.oldestBillDate)
        Log.d(TAG, reportViewModel.newestBillDate)
        val activity = requireActivity()
        val intent = Intent(activity, PdfCreationActivity::class.java)
        val serializer = Gson()
        // ReportInfo travels as a JSON string extra, so the receiver has to decode it with Gson
        // into the same class.
        val json = serializer.toJson(reportInfo, ReportInfo::class.java)
        intent.putExtra(REPORT_INFO_KEY, json)
        startActivity(intent)
    }


    private fun setItemSpinner() {
        ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            resources.getStringArray(R.array.spinnerItem)
        ).apply {
            setDropDownViewResource(R.layout.dropdown_report_spinner)
        }
    }

    private fun setToolbar() {
        // Casts the host to MainActivity, so this throws ClassCastException if the fragment sits
        // in any other activity.
        val mainActivity = requireActivity() as MainActivity
        val supportActionBar = mainActivity.supportActionBar
        supportActionBar?.title = " گزارش $partnerName"
    }

    private fun observers() {

        // Each emitted list replaces the adapter's data. The button is enabled if any bill has
        // type bill or invoice; a list that holds only other types leaves it disabled.
        reportViewModel.filteredList.observe(viewLifecycleOwner) { bills ->
            Log.d(TAG, "filteredListLiveData: ${bills.size}")
            val shouldEnableButton = bills.any { bill -> bill.type == "bill" || bill.type == "invoice" }
            toggleReportButtonsVisibility(shouldEnableButton)
            billsAdapter.setData(bills)
        }
        
        // After each amount the compiled form called androidx.core.widget.g_2.b(tvAmount), a name
        // nothing in the sources or libraries tells; the call is left out.
        reportViewModel.positiveBalance.observe(viewLifecycleOwner) { balance ->
            val totalAmountInBookCurrency =
                CurrencyHelp.toBookCurrencyDelimited(balance)
            // The active book is read from preferences on every update, so the currency symbol
            // follows a book switch made elsewhere.
            val activeBook =
                SharedPreferencesSettingFile.getActiveBookFromSharePreference(requireContext())
                    .toString()
            binding.greenRowIndicator.tvAmount.text = "$totalAmountInBookCurrency ${
                SharedPreferencesSettingFile.getCurrncySymbolOfBook(
                    activeBook, requireContext()
                )
            }"
        }

        reportViewModel.negativeBalance.observe(viewLifecycleOwner) { balance ->
            val totalAmountInBookCurrency =
                CurrencyHelp.toBookCurrencyDelimited(balance)
            val activeBook =
                SharedPreferencesSettingFile.getActiveBookFromSharePreference(requireContext())
                    .toString()
            binding.redRowIndicator.tvAmount.text = "$totalAmountInBookCurrency ${
                SharedPreferencesSettingFile.getCurrncySymbolOfBook(
                    activeBook, requireContext()
                )
            }"
        }

        // A null total counts as zero and shows the zero-balance text. Otherwise the sign picks
        // the format string: for example, -5000 takes the first branch with
        // balance_str_in_reports, and 5000 takes the second with the other string. Each string is
        // filled with the delimited amount and the book's currency symbol.
        reportViewModel.totalBalance.observe(viewLifecycleOwner) { total ->
            val zero: Long = 0
            val balance = total ?: zero
            if (balance < zero) {
                val totalAmountInBookCurrency = CurrencyHelp.toBookCurrencyDelimited(balance)

                val activeBook =
                    SharedPreferencesSettingFile.getActiveBookFromSharePreference(requireContext())
                        .toString()
                binding.tvSumTransaction.text = getString(
                    R.string.balance_str_in_reports,
                    totalAmountInBookCurrency,
                    SharedPreferencesSettingFile.getCurrncySymbolOfBook(
                        activeBook, requireContext()
                    )
                )

            } else if (balance > zero) {
                val totalAmountInBookCurrency = CurrencyHelp.toBookCurrencyDelimited(balance)
                val activeBook =
                    SharedPreferencesSettingFile.getActiveBookFromSharePreference(requireContext())
                        .toString()
                binding.tvSumTransaction.text = getString(
                    R.string.balance_str_in_reports_negative_balance,
                    totalAmountInBookCurrency,
                    SharedPreferencesSettingFile.getCurrncySymbolOfBook(
                        activeBook, requireContext()
                    )
                )

            } else {
                binding.tvSumTransaction.setText(R.string.total_balance_in_toolbar_zero_balance)
            }
        }

        // A null count is shown as 0; the red-row observer below follows the same rule.
        reportViewModel.totalPositiveBillsCount.observe(viewLifecycleOwner) { totalCreditBills ->
            binding.greenRowIndicator.tvCount.text =
                "${totalCreditBills ?: 0}  \u0645\u0648\u0631\u062f \u06af\u0631\u0641\u062a\u0647 \u0627\u06cc\u062f"
        }

        reportViewModel.totalNegativeBillsCount.observe(viewLifecycleOwner) { totalDebtBills ->
            binding.redRowIndicator.tvCount.text =
                "${totalDebtBills ?: 0}  \u0645\u0648\u0631\u062f \u062f\u0627\u062f\u0647 \u0627\u06cc\u062f"
        }

        // A null or zero note count disables the checkbox. In both branches it is unchecked, so
        // notes are left out of the report unless the user ticks the box again.
        reportViewModel.totalNotesCount.observe(viewLifecycleOwner) { count ->
            if (count != null && count != 0) {
                binding.layoutNoteIndicator.cbNote.isEnabled = true
                binding.layoutNoteIndicator.cbNote.isChecked = false
                binding.layoutNoteIndicator.tvNote.text =
                    "${count} \u06cc\u0627\u062f\u062f\u0627\u0634\u062a \u0631\u0627 \u062f\u0631 \u06af\u0632\u0627\u0631\u0634 \u0627\u0636\u0627\u0641\u0647 \u06a9\u0646"
            } else {
                binding.layoutNoteIndicator.cbNote.isEnabled = false
                binding.layoutNoteIndicator.cbNote.isChecked = false
                binding.layoutNoteIndicator.tvNote.text =
                    "\u06cc\u0627\u062f\u062f\u0627\u0634\u062a\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"
            }
        }

        // These three observers only log. previewPdfFile reads the same LiveData values directly
        // when the button is clicked.
        reportViewModel.balanceBeforeTheFirstBill.observe(viewLifecycleOwner) { balance ->
            Log.d(TAG, "Balance Before:$balance")
        }

        reportViewModel.balanceAfterTheLastBill.observe(viewLifecycleOwner) { balance ->
            Log.d(TAG, "Balance After:$balance")
        }

        reportViewModel.totalBillsCount.observe(viewLifecycleOwner) { count ->
            Log.d(TAG, "totalBillsCount:$count")
        }
    }
}
