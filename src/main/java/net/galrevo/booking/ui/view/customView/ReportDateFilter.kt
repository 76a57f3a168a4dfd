/*
 * Provides a report date filter view that keeps the chosen range as ISO date-time strings inside a
 * DateFilterEvent held by one MutableStateFlow, which the report screen reads through
 * reportRangeLive. The presets (all, last week, last month), the single-day picker, the start and
 * end pickers and the range dialog all write to that flow. When a single start or end date is
 * picked, the code swaps the dates if needed so that start never falls after end. Two derived
 * LiveData streams put the start and end labels on the buttons. The view is its own
 * LifecycleOwner, moving to STARTED on attach and to CREATED on detach, and initializeComponent
 * must run before any picker opens, since every picker uses the stored activity.
 */
package net.galrevo.booking.ui.view.customView

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import net.galrevo.booking.R
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar
import unnamed.ReportDateSpinnerListener
import unnamed.ReportFilterBinding
import unnamed.currentDateTime
import unnamed.endOfDay
import unnamed.formatDate
import unnamed.formatFullDate
import unnamed.formatIsoDateTime
import unnamed.parseIsoDateTime
import unnamed.parseIsoDateTimeOrNull
import unnamed.shiftDateByDays
import unnamed.showDatePicker
import unnamed.showDefaultDateRangePicker
import unnamed.startOfDay

class ReportDateFilter : ConstraintLayout, LifecycleOwner {

    private val TAG = "ReportDateFilter"
    /**
     * Property initializers run after the super constructor call and before each secondary
     * constructor body, so binding, the registry and the flow already exist when the constructors
     * call setItemSpinner and setObservers.
     */
    private val binding = ReportFilterBinding.inflate(LayoutInflater.from(context),this)
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Single source of truth for the range; every setter below replaces or copies this value, and
     * a default DateFilterEvent means no range.
     */
    private val _reportFilterConfigFlow = MutableStateFlow(DateFilterEvent())
    private val configState : StateFlow<DateFilterEvent> = _reportFilterConfigFlow
    /**
     * Holds the day most recently chosen in showSpecificDayItems; it starts as the current moment.
     */
    private var persianCalendar = LocalDateTime.now()

    /**
     * Must be set through initializeComponent before any picker opens, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: FragmentActivity

    /** The chosen range, observed by the report screen that holds this filter. */
    val reportRangeLive: LiveData<DateFilterEvent?> = configState.asLiveData()

    /** The pickers open on this activity's fragment manager. */
    fun initializeComponent(activity: FragmentActivity) {
        this.activity = activity
    }


    /**
     * Each access builds a new LiveData from the flow, so setObservers reads it once and keeps
     * that single instance observed; the placeholder label shows while no start is set.
     */
    private val startDateLive
        get() = configState.map {
            it?.start?.parseIsoDateTime()?.formatDate() ?: "شروع"
        }.asLiveData()

    private val endDateLive
        get() = configState.map {
            it?.end?.parseIsoDateTime()?.formatDate() ?: "پایان"
        }.asLiveData()

    /**
     * All three constructors run the same setup in the same order, so the observers are registered
     * while the lifecycle is still INITIALIZED and only start receiving values once the view is
     * attached.
     */
    constructor(context: Context, attribute: AttributeSet) : super(context, attribute) {
        lifecycleRegistry.currentState= Lifecycle.State.INITIALIZED
        resetTodayDateToMidnight()
        setItemSpinner()
        setListeners()
        setObservers()
    }

    constructor(context: Context) : super(context) {
        lifecycleRegistry.currentState= Lifecycle.State.INITIALIZED
        resetTodayDateToMidnight()
        setItemSpinner()
        setListeners()
        setObservers()
    }

    constructor(context: Context, attribute: AttributeSet, defStyle: Int) : super(context, attribute, defStyle) {
        lifecycleRegistry.currentState= Lifecycle.State.INITIALIZED
        resetTodayDateToMidnight()
        setItemSpinner()
        setListeners()
        setObservers()
    }

    private fun resetTodayDateToMidnight(){
        persianCalendar.startOfDay()
    }

    /**
     * When endDate is null, the end date is cleared.
     * Otherwise, start and end dates are derived from endDate and startDate.
     */
    private fun setCustomEndDate(endDate: LocalDateTime?) {
        // A null end only removes the end and leaves the start unchanged.
        if (endDate == null) {
            // Reset mode: clear end date only
            _reportFilterConfigFlow.update { it.copy(end = null ) }
            return
        }

        // A start string that fails to parse counts as no start, so the picked day is then stored
        // as the end alone.
        val startDate = configState.value?.start?.parseIsoDateTimeOrNull()

        if (startDate != null) {
            // If selected date is after start date, treat it as new end date
            val isAfterStartDate = endDate.endOfDay().isAfter(startDate)

            if (isAfterStartDate) {
                _reportFilterConfigFlow.update { it.copy(end = endDate.endOfDay().formatIsoDateTime()) }
            } else {
                // If selected date is before or equal to startDate, swap them into a new range
                _reportFilterConfigFlow.update {
                    // Example: with the start at day 10 and day 8 picked, the range becomes the
                    // start of day 8 to the end of day 10.
                    DateFilterEvent(
                        start = endDate.startOfDay().formatIsoDateTime(),
                        end = startDate.endOfDay().formatIsoDateTime()
                    )
                }
            }
        } else {
            // If no startDate exists, set just the end date
            _reportFilterConfigFlow.update { it.copy(end = endDate.endOfDay().formatIsoDateTime()) }
        }
    }

    /**
     * When startDate is null, the start date is cleared.
     * Otherwise, start and end dates are derived from startDate and endDate.
     */
    private fun setCustomStartDate(startDate: LocalDateTime?) {
        if (startDate == null) {
            // Reset mode: clear start date only
            _reportFilterConfigFlow.update { it.copy(start = null) }
            return
        }

        // As in setCustomEndDate, an unparsable end counts as missing.
        val endDate = configState.value?.end?.parseIsoDateTimeOrNull()

        if (endDate != null) {
            // If new startDate is before current endDate, treat as a valid range
            val isBeforeEndDate = startDate.startOfDay().isBefore(endDate)

            if (isBeforeEndDate) {
                _reportFilterConfigFlow.update { it.copy(start = startDate.startOfDay().formatIsoDateTime()) }
            } else {
                // If startDate is after or equal to endDate, swap them into a new range
                _reportFilterConfigFlow.update {
                    // Example: with the end at the close of day 10 and day 12 picked, the range
                    // becomes the start of day 10 to the end of day 12.
                    DateFilterEvent(
                        start = endDate.startOfDay().formatIsoDateTime(),
                        end = startDate.endOfDay().formatIsoDateTime()
                    )
                }
            }
        } else {
            // If no endDate exists, set just the start date
            _reportFilterConfigFlow.update { it.copy(start = startDate.startOfDay().formatIsoDateTime()) }
        }
    }

    fun setDateToAll(){
        // An empty DateFilterEvent clears both bounds.
        _reportFilterConfigFlow.update { DateFilterEvent() }
    }

    fun setDateToLastMonth() {
        val endDate = currentDateTime()
        val now = LocalDateTime.now()
        // The calendar is built from today's midnight in the system zone and moved back one month.
        val todayPersianCalendar = PersianCalendar(now.toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()).apply {
            add(Calendar.MONTH, -1)
        }

        // Calendar.MONTH is zero-based while LocalDateTime months run from 1 to 12, hence the +1;
        // for example, a field value of 3 becomes month 4.
        val lastMonthEndDate = LocalDateTime.now().withYear(todayPersianCalendar[Calendar.YEAR]).withMonth(todayPersianCalendar[Calendar.MONTH]+1).withDayOfMonth(todayPersianCalendar[Calendar.DAY_OF_MONTH])
        val lastMonthStartDate = lastMonthEndDate.startOfDay()

        Log.d(TAG, "setDateToLastMonth - start: ${lastMonthStartDate.formatDate()}, end: ${endDate.formatDate()}")
        Log.d(TAG, "setDateToLastMonth - start: ${lastMonthStartDate.formatIsoDateTime()}, end: ${endDate.formatIsoDateTime()}")


        _reportFilterConfigFlow.update { DateFilterEvent(start = lastMonthStartDate.formatIsoDateTime(), end = endDate.formatIsoDateTime()) }
    }


    fun setDateToLastWeek(){
        val endDate = currentDateTime()
        val now = LocalDateTime.now()
        // The range starts at midnight of the shifted day and ends at currentDateTime().
        val last7Days = now.shiftDateByDays(7)
        val startDate = last7Days.startOfDay()
        Log.d(TAG, "setDateToLastWeek - start: ${startDate.formatDate()}, end: ${endDate.formatDate()}")
        Log.d(TAG, "setDateToLastWeek - start: ${startDate.formatIsoDateTime()}, end: ${endDate.formatIsoDateTime()}")

        _reportFilterConfigFlow.update { DateFilterEvent(start = startDate.formatIsoDateTime(), end = endDate.formatIsoDateTime()) }
    }

    /**
     * Covers one whole day, from its start to its end.
     */
    private fun setDateToSpecificDay(singleDay: LocalDateTime){
        val startDate = singleDay.startOfDay()
        val endDate = singleDay.endOfDay()
        Log.d(TAG, "setDateToSpecificDay - start: ${startDate.formatDate()}, end: ${endDate.formatDate()}")
        Log.d(TAG, "setDateToSpecificDay - start: ${startDate.formatIsoDateTime()}, end: ${endDate.formatIsoDateTime()}")

        _reportFilterConfigFlow.update { DateFilterEvent(start = startDate.formatIsoDateTime(), end = endDate.formatIsoDateTime()) }
    }

    private fun setItemSpinner(){
        ArrayAdapter(context, android.R.layout.simple_spinner_item, resources.getStringArray(R.array.spinnerItem)).apply {
            setDropDownViewResource(R.layout.dropdown_report_spinner)
            binding.spinner.adapter = this
            // The listener gets this view so that a spinner choice can call back into the filter's
            // setters.
            binding.spinner.onItemSelectedListener = ReportDateSpinnerListener(this@ReportDateFilter)
        }
    }

    private fun setListeners(){
        binding.startDateButton.setOnClickListener { showStartDatePicker() }
        binding.endDateButton.setOnClickListener { showEndDatePicker() }
        binding.specificDayButton.setOnClickListener { showSpecificDayItems() }
    }

    /**
     * Both start-label writes come from the same stream, so the specific-day and start buttons
     * show the same text until showSpecificDayItems sets the specific-day button itself.
     */
    private fun setObservers(){
        startDateLive.observe(this) {
            binding.specificDayButton.text = it
            binding.startDateButton.text = it
        }
        endDateLive.observe(this) {
            binding.endDateButton.text = it
        }
    }

    // Preserve custom text, prevent listener trigger
    private fun setSpinnerSelectionWithoutCallingListener(spinner: Spinner, selection: Int) {
        // The label is set right away from the same string array the adapter uses, so selection
        // must be a valid index into that array.
        binding.spinnerSelectedText.text = resources.getStringArray(R.array.spinnerItem)[selection]
        val currentListener = spinner.onItemSelectedListener
        // The listener is removed now, and both posted steps run in order on the UI thread after
        // the current work, so the listener is put back only after the selection has been applied.
        spinner.onItemSelectedListener = null
        spinner.post {
            spinner.setSelection(selection)
            spinner.post { spinner.onItemSelectedListener = currentListener }
        }
    }

    // Show/hide fields based on selected filter mode
    fun setVisibilityViews(option: Int) {
        // 1 selects range mode and any other value selects single-day mode; INVISIBLE keeps the
        // hidden buttons' layout space, so the row does not shift.
        if (option == 1) {
            binding.specificDayButton.visibility = INVISIBLE
            binding.startDateButton.visibility = VISIBLE
            binding.rangeLabel.visibility = VISIBLE
            binding.endDateButton.visibility = VISIBLE
        } else {
            binding.specificDayButton.visibility = VISIBLE
            binding.startDateButton.visibility = INVISIBLE
            binding.rangeLabel.visibility = INVISIBLE
            binding.endDateButton.visibility = INVISIBLE
        }
    }


    // Open Picker to choose endDate
    private fun showEndDatePicker(){
        val startDateIso = configState.value?.start?.parseIsoDateTimeOrNull()
        val endDateIso = configState.value?.end?.parseIsoDateTimeOrNull()
        val date = startDateIso?.formatDate()

        val endDate = endDateIso?.formatDate()

        // Once both bounds exist, editing either one goes through the range dialog instead, so the
        // two bounds are changed together.
        if(startDateIso != null && endDateIso != null){ showStartRangeDialog(); return }
        // The picker opens on the current end, or with no preset date if there is none; after a
        // pick, the spinner moves to index 4 without firing its listener.
        showDatePicker(activity.supportFragmentManager, endDateIso, listener = { time ->
            setVisibilityViews(1)
            setCustomEndDate(time)
            setSpinnerSelectionWithoutCallingListener(binding.spinner, 4)
        })
    }

    fun showSpecificDayItems(){
        // The picker opens with no preset date; the picked day becomes a full-day range and is
        // also kept in the persianCalendar field.
        showDatePicker(activity.supportFragmentManager, null, listener = { persianCalendar ->
            setVisibilityViews(0)
            setDateToSpecificDay(persianCalendar)
            this.persianCalendar = persianCalendar
            binding.startDateButton.text = persianCalendar.formatDate()
            binding.specificDayButton.text = this.persianCalendar.formatFullDate()
        })
    }

    // Open picker to choose startDate
    private fun showStartDatePicker(){
        val endDateIso = configState.value?.end?.parseIsoDateTimeOrNull()
        val startDateIso = configState.value?.start?.parseIsoDateTimeOrNull()
        val startDate = startDateIso?.formatDate()
        val endDate = endDateIso?.formatDate()

        if(startDateIso != null && endDateIso != null){ showStartRangeDialog(); return }
        // This path does not call setVisibilityViews, so the visible mode stays as it was.
        showDatePicker(activity.supportFragmentManager, startDateIso, listener = { time ->
            setCustomStartDate(time)
            setSpinnerSelectionWithoutCallingListener(binding.spinner, 4)
        })
    }


    fun showStartRangeDialog() {
        showDefaultDateRangePicker(
            activity.supportFragmentManager,
            configState.value?.start?.parseIsoDateTimeOrNull(),
            configState.value?.end?.parseIsoDateTimeOrNull()
        ) { start, end ->
            Log.d(TAG, "showStartRangeDialog: start: ${start?.formatDate()}, end: ${end?.formatDate()}")
            // Clearing the end first lets setCustomStartDate store the new start without comparing
            // it to the old end, and the new end is then checked against the new start; if start
            // is null, the start is cleared as well and only the end remains.
            setCustomEndDate(null)
            setCustomStartDate(start)
            setCustomEndDate(end)
            setVisibilityViews(1)
        }
    }


    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // STARTED makes the LiveData observers active, so the button labels follow the flow while
        // the view is on screen.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Moving to CREATED pauses the LiveData observers registered with this owner until reattached.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }
}
