/*
 * Extension helpers used across screens: dp margins and conversion, visibility and fade
 * animations, text-change listeners, button enable styling, date-based list section titles,
 * balance sign checks, ObjectId parsing, response-body downloads to a file, LiveData waiting and a
 * server-unavailable dialog. The functions are mostly independent and keep no state between calls.
 * The links between them are these: margin goes through layoutParams and dpToPx,
 * removeErrorOnTextChange builds on afterTextChanged, and the fade helpers finish by calling gone
 * or visible. Each listener helper adds a watcher that stays attached to its view, so calling one
 * twice runs its callback twice.
 */
@file:JvmName("CommonExtensionsKt")
package net.galrevo.booking.utilModule.general

import android.app.Dialog
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.sql.Timestamp
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.android.awaitFrame
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import okhttp3.ResponseBody
import retrofit2.Response
import unnamed.BillHolder
import unnamed.BillItem
import unnamed.Partner
import unnamed.PartnerDto2
import unnamed.PartnerWithBook2
import unnamed.SharedPartner
import unnamed.ProductRecordWithBill
import unnamed.ScaledSmoothScroller
import androidx.navigation.NavOptions
import unnamed.isThisMonth
import unnamed.isThisYear
import unnamed.isToday
import unnamed.parseIsoDateTime
import unnamed.toBillModel
import org.bson.types.ObjectId as EntityId
import androidx.lifecycle.MutableLiveData as Mutex
import unnamed.SortablePartner as SortablePartnerItem
import model.SelectablePartner

/**
 * Takes each margin in dp and converts it to pixels. A null argument leaves that side's current
 * margin unchanged, so margin(top = 8f) touches only the top.
 */
inline fun View.margin(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null
) {
    // Margins are written only when the view already has MarginLayoutParams; with any other params
    // type, the call does nothing.
    layoutParams<ViewGroup.MarginLayoutParams> {
        left?.run { leftMargin = dpToPx(this) }
        top?.run { topMargin = dpToPx(this) }
        right?.run { rightMargin = dpToPx(this) }
        bottom?.run { bottomMargin = dpToPx(this) }
    }
}

/**
 * Mutates the existing params object in place rather than assigning a new one. When the view has
 * no params or params of another type, the is-check fails and the block is skipped silently.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    if (layoutParams is T) block(layoutParams as T)
}

fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)

/**
 * applyDimension multiplies by the display density, and toInt truncates toward zero: 10dp at
 * density 2.75 gives 27.5, which becomes 27 px.
 */
fun Context.dpToPx(dp: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    resources.displayMetrics
).toInt()

/**
 * The receiver is never read, so this can be called on anything, null included. A length of zero
 * or less gives an empty range and returns an empty string.
 */
fun Any?.randomString(length: Int): String {
    // The pool holds ASCII letters, digits, a second letter range and a space, so results can
    // contain spaces.
    val charPool: List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9') + ('آ'..'ی') + ' '
    val st = (1..length)
        .map { charPool.random() }
        .joinToString("")

    return st
}

/**
 * Each call registers another watcher that is never removed. A null Editable reaches the callback
 * as the text "null", because toString on a null receiver returns that.
 */
fun EditText.afterTextChaged(
    afterTextChanged: (string: String) -> Unit
) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s.toString())
        }
    })
}

/**
 * Behaves the same as afterTextChaged, but is declared on TextInputEditText, which
 * removeErrorOnTextChange relies on.
 */
fun TextInputEditText.afterTextChanged(
    afterTextChanged: (string: String) -> Unit
) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s.toString())
        }
    })
}

/**
 * Clears the layout's error on every edit, so a validation message disappears as soon as the user
 * types.
 */
fun TextInputEditText.removeErrorOnTextChange(til: TextInputLayout) {
    afterTextChanged {
        til.error = null
    }
}

/** Typed Persian digits become English ones (CallbackTextWatcher's [mode], as in SingleLineBottomSheet), then [onChange] runs. */
fun TextInputEditText.addPersian2English(mode: Int, onChange: (TextInputEditText, TextWatcher, String) -> Unit) =
    addTextChangedListener(unnamed.CallbackTextWatcher(this, { view, watcher, text ->
        unnamed.applyTextChange(view, watcher, text)
        onChange(view as TextInputEditText, watcher, text)
    }, mode))

fun Button.activate() {
    isClickable = true
    alpha = 1f
}

/**
 * Only stops clicks and dims the button to 40% opacity. isEnabled is not changed, so focus and the
 * enabled-state styling stay as they were.
 */
fun Button.deactivate() {
    isClickable = false
    alpha = 0.40f
}

/** The same for the app's icon-and-text button. */
fun hivatec.ir.hivatectools.views.HivaButton.activate() {
    isClickable = true
    alpha = 1f
}

fun hivatec.ir.hivatectools.views.HivaButton.deactivate() {
    isClickable = false
    alpha = 0.40f
}

/**
 * Appends " ● " in red and returns the builder so calls can be chained. The span runs from the old
 * length to the new one, and INCLUSIVE_EXCLUSIVE keeps text appended afterwards from taking the
 * red colour.
 */
fun SpannableStringBuilder.addBulletPointRed(context: Context): SpannableStringBuilder {
    val startColor: Int = ContextCompat.getColor(context, R.color.red_700)
    val fcs = ForegroundColorSpan(startColor)
    val start = length
    append(" ● ")
    setSpan(fcs, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * Reads the attribute as an enum ordinal. A missing attribute yields -1, which returns the
 * default. An ordinal past the enum's size throws an index exception.
 */
inline fun <reified T : Enum<T>> TypedArray.getEnum(index: Int, default: T) =
    getInt(index, -1).let {
        if (it >= 0) enumValues<T>()[it] else default
    }

fun SharedPartner.hasRedBalance(): Boolean {
    return balance < 0
}

/**
 * Returns false when both dates fall in the current day, month or year, as those helpers judge it.
 * A title is wanted only when at least one of the two dates lies outside the current year.
 */
fun shouHaveTitle(scheduledToISOString: String, previousScheduledToISOString: String): Boolean {
    val isInThisYear: Boolean =
        isThisYear(scheduledToISOString) && isThisYear(previousScheduledToISOString)
    val isInThisMonth: Boolean =
        isThisMonth(scheduledToISOString) && isThisMonth(previousScheduledToISOString)
    val isToday: Boolean = isToday(scheduledToISOString) && isToday(previousScheduledToISOString)
    if (isToday || isInThisMonth || isInThisYear) return false
    return true
}

/**
 * The first row always gets a header. Otherwise a header appears only when this bill's local date
 * differs from the previous one's, so bills dated 3 May, 3 May and 4 May give true, false, true.
 */
fun List<BillItem>.shouldHaveTitle(position: Int): Boolean {
    if (position == 0 || isEmpty()) return true
    return !get(position).bill.toBillModel().date.parseIsoDateTime().toLocalDate()
        .isEqual(get(position - 1).bill.toBillModel().date.parseIsoDateTime().toLocalDate())
}

@JvmName("shouldHaveTitleBillWithPartnerName")
fun List<BillHolder>.shouldHaveTitle(position: Int): Boolean {
    if (position == 0 || isEmpty()) return true
    return !get(position).bill.toBillModel().date.parseIsoDateTime().toLocalDate()
        .isEqual(get(position - 1).bill.toBillModel().date.parseIsoDateTime().toLocalDate())
}

/**
 * Same day-change rule as for bills, applied to product records.
 */
fun List<ProductRecordWithBill>.shouldThisRecordHaveTitle(position: Int): Boolean {
    if (position == 0 || isEmpty()) return true
    // Falls back to the creation date when the record has no occurrence date
    val occurredAt = get(position).record.date ?: get(position).record.createdAt
    val previousOccurredAt = get(position - 1).record.date ?: get(position - 1).record.createdAt
    return !occurredAt.parseIsoDateTime().toLocalDate()
        .isEqual(previousOccurredAt.parseIsoDateTime().toLocalDate())
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Fades to transparent over 700 ms, then sets GONE. Alpha stays at 0 afterwards, so a later plain
 * visible() shows nothing until alpha is restored, for example by showAnimated.
 */
fun View?.hideAnimated() {
    if (this != null) {
        animate()
            ?.alpha(0.0f)
            ?.setDuration(700)
            ?.setInterpolator(AccelerateInterpolator())
            ?.withEndAction { gone() }
            ?.start()
    }
}

/**
 * The same fade-out as hideAnimated, over 300 ms.
 */
fun View?.hideViewAnimated() {
    if (this != null) {
        animate()
            ?.alpha(0.0f)
            ?.setDuration(300)
            ?.setInterpolator(AccelerateInterpolator())
            ?.withEndAction { gone() }
            ?.start()
    }
}

/**
 * Restores alpha to 1 over 700 ms, undoing hideAnimated's fade.
 */
fun View?.showAnimated() {
    if (this != null) {
        animate()
            ?.alpha(1.0f)
            ?.setDuration(700)
            ?.setInterpolator(AccelerateInterpolator())
            ?.withEndAction { visible() }
            ?.start()
    }
}

/**
 * Sets VISIBLE when the animation starts, so the 300 ms fade-in can be seen from its first frame.
 */
fun View?.showViewAnimated() {
    if (this != null) {
        animate()
            ?.alpha(1.0f)
            ?.setDuration(300)
            ?.setInterpolator(AccelerateInterpolator())
            ?.withStartAction { visible() }
            ?.start()
    }
}

fun Exception.captureBySentry() {
}

fun Throwable.captureBySentry() {
}

fun Partner.hasRedBalance(): Boolean {
    return balance < 0
}

fun SortablePartnerItem.hasRedBalance(): Boolean {
    return balance < 0
}

fun PartnerWithBook2.hasRedBalance(): Boolean {
    return balance < 0
}

/**
 * A null value counts as zero, so null and 0 both give false. Only strictly negative values are
 * red.
 */
fun Long?.isRedAndTalabkar(): Boolean {
    val result = (this ?: 0L) < 0L
    return result
}

/**
 * Only strictly positive values give true; null is treated as zero.
 */
fun Long?.isGreenAndBedehkar(): Boolean {
    return (this ?: 0L) > 0L
}

/**
 * Uses GONE, not INVISIBLE, so a hidden view takes up no layout space.
 */
inline fun View.visibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * show and hide run the button's own scale animation instead of switching visibility at once.
 */
fun FloatingActionButton.visibleAnimatedIf(visible: Boolean) {
    if (visible) show() else hide()
}

/**
 * Scrolls with a ScaledSmoothScroller whose speed is scaled by speedFactor. When the list is far
 * down, it first jumps so that the animated part stays short.
 */
suspend fun RecyclerView.quickScrollToTop(
    jumpThreshold: Int = 30,
    speedFactor: Float = 1.0f
) {
    // Check that the RecyclerView uses a LinearLayoutManager or an extension of it
    val layoutManager = this.layoutManager as? LinearLayoutManager ?: kotlin.run {
        // A missing layout manager also ends up here, because the safe cast yields null.
        // GridLayoutManager extends LinearLayoutManager and is accepted.
        throw IllegalStateException("Need to be used with a LinearLayoutManager or subclass of it")
    }

    // Setup a ScaledSmoothScroller
    val smoothScroller = ScaledSmoothScroller(context, speedFactor)

    // Check if we need to jump, otherwise just smooth scroll
    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
    // Example: with the first visible item at 120 and the default threshold of 30, the list first
    // jumps instantly to item 30.
    if (firstVisibleItemPosition > jumpThreshold) {
        layoutManager.scrollToPositionWithOffset(jumpThreshold, 0)
        // Suspends until the next frame so the jump is laid out before the smooth scroll measures
        // its starting point.
        awaitFrame()
    }

    layoutManager.startSmoothScroll(smoothScroller)
}

fun PartnerDto2.hasRedBalance(): Boolean {
    return this.balance < 0
}

/**
 * 150 becomes "+99", 99 stays "99", null becomes an empty string, and negative numbers print as
 * they are.
 */
fun Int?.asBadgeNumber(): String {
    return when {
        this == null -> {
            ""
        }
        this > 99 -> {
            "+99"
        }
        else -> {
            "$this"
        }
    }
}

/**
 * Holds the VISIBLE constant as a top-level value. It shares its name with the View.visible()
 * extension but is a separate declaration.
 */
val visible = View.VISIBLE

/**
 * Null gives an empty string. Only \n is replaced, so "a\r\nb" becomes "a\r b".
 */
fun String?.replaceNewLineWithSpace(): String {
    val text: String = this ?: return ""
    return Regex("[\\n]").replace(text, " ")
}

/**
 * Navigation throws IllegalArgumentException when the id cannot be reached from the current
 * destination, such as after a double tap. That case is only logged, so the call becomes a no-op
 * instead of a crash.
 */
inline fun NavController.safeNavigate(
    @IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null
) = try {
    navigate(resId, args, navOptions)
} catch (cause: IllegalArgumentException) {
    cause.printStackTrace()
}

fun String?.toOId(): EntityId = EntityId(this)

/**
 * Returns null both for null input and for text that ObjectId rejects, such as a string that is
 * not 24 hex characters.
 */
fun String?.toNullableOId(): EntityId? {
    if (isNull()) return null
    return try {
        EntityId(this)
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Copies the DTO's fields one to one. updatedAt is always null, and bookName comes from the
 * argument, not from the DTO.
 */
fun PartnerDto2.toSortablePartner(bookName: String? = null): SortablePartnerItem {
    return SortablePartnerItem(
        partnerId = this.partnerId,
        observerId = this.observerId,
        deleted = this.deleted,
        balance = this.balance,
        name = this.name,
        bookId = this.bookId,
        partnerBookDeleted = this.partnerBookDeleted,

        phone = this.phone,
        updatedAt = null,
        isRegistered = this.isRegistered,
        bookName = bookName,

        nationalCode = this.nationalCode,
        postalCode = this.postalCode,
        address = this.address,
    )
}

/**
 * Waits up to 3 seconds for a value. If one is already set, observeForever delivers it at once. A
 * postValue needs the main thread to deliver it, so calling this on the main thread before any
 * value exists blocks until the timeout.
 */
inline fun <reified T> LiveData<T>.getOrAwaitValue(): T? {
    var data: T? = null
    val latch = CountDownLatch(1)
    val observer = object : Observer<T> {
        override fun onChanged(value: T) {
            data = value
            latch.countDown()
            // The observer removes itself after the first value, so later changes don't overwrite
            // data.
            this@getOrAwaitValue.removeObserver(this)
        }
    }
    this.observeForever(observer)
    if (!latch.await(3, TimeUnit.SECONDS)) throw RuntimeException("LiveData is not ready!")
    return data
}

/**
 * Copies the body into the file in 4 KB chunks and returns true when the copy finishes.
 */
fun ResponseBody.saveToFile(destinationFile: File): Boolean {
    // Opening the destination happens outside the try, so that failure propagates. Only failures
    // while copying return false, and they delete the partial file.
    return FileOutputStream(destinationFile).use { outputStream ->
        try {
            val inputStream = byteStream()
            inputStream.use { outputStream.use {
                val buffer = ByteArray(4 * 1024) // or other buffer size
                var read: Int
                // read returns the number of bytes copied into the buffer, or -1 at end of stream.
                // Only that many bytes are written each time.
                while (inputStream.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
            } }
            true
        } catch (e: Exception) {
            e.captureBySentry()
            e.printStackTrace()
            // Deletes the partly written file so callers never find a truncated download.
            destinationFile.delete()
            false
        }
    }
}

@Throws(IOException::class)
fun Response<ResponseBody>.saveToFile(destinationFile: File): Boolean {
    // Opening the destination happens outside the try, so that failure propagates. Only failures
    // while copying return false, and they delete the partial file.
    return FileOutputStream(destinationFile).use { outputStream ->
        try {
            // When the response has no body, this is null and the !! below throws. The catch turns
            // that into a deleted file and false.
            val inputStream = body()?.byteStream()
            inputStream.use { outputStream.use {
                val buffer = ByteArray(4 * 1024) // or other buffer size
                while (true) {
                    val read = inputStream?.read(buffer)!!
                    if (read == -1) {
                        outputStream.flush()
                        break
                    }
                    outputStream.write(buffer, 0, read)
                }
            } }
            true
        } catch (e: Exception) {
            e.captureBySentry()
            e.printStackTrace()
            destinationFile.delete()
            false
        }
    }
}

/**
 * Same value as quickScrollToTop's default speedFactor.
 */
const val DEFAULT_SPEED_FACTOR = 1f

/**
 * Same value as quickScrollToTop's default jumpThreshold.
 */
const val DEFAULT_JUMP_THRESHOLD = 30

/**
 * Posts the current value again so observers are notified on the main thread even though nothing
 * changed. A null value is reposted as null.
 */
fun <T> Mutex<T>.repostValue() = postValue(value)

/**
 * The drawing cache has to be enabled before it is read. The copy is taken before the cache is
 * disabled, because disabling it discards the cached bitmap.
 */
inline fun View.captureView(): Bitmap {
    isDrawingCacheEnabled = true
    val bitmap = drawingCache
    val finalBitmap = Bitmap.createBitmap(bitmap)
    isDrawingCacheEnabled = false
    return finalBitmap
}

fun <T> T?.isNull(): Boolean {
    return (this == null)
}

fun <T> T?.isNotNull(): Boolean {
    return (this != null)
}

/**
 * Prints the given name with the current time in Date's default format.
 */
fun printTime(name: String = object {}.javaClass.enclosingMethod.name) {
    val timestamp = Timestamp(System.currentTimeMillis())
    println("$name in ${Date(timestamp.time)}")
}

/**
 * Returns true when the stored server-available flag is false, and shows a one-button notice in
 * that case. Callers should stop their action on true. Each blocked call shows a new dialog.
 */
fun isServerBlocked(
    context: Context,
    title: String = "\u06af\u0632\u0627\u0631\u0634\u06af\u06cc\u0631\u06cc"
): Boolean {
    val serverAvailable = SharedPreferencesSettingFile.isServerAvailable(context)
    val isBlocked = !serverAvailable
    if (!serverAvailable) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_ask)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        val tvMessage = dialog.findViewById<TextView>(R.id.tv_message)
        val tvApprove = dialog.findViewById<TextView>(R.id.tv_approve)
        val tvReject = dialog.findViewById<TextView>(R.id.tv_reject)
        val tvOk = dialog.findViewById<TextView>(R.id.tv_ok)
        // The shared dialog_ask layout has approve and reject buttons. Hiding them leaves only the
        // OK button, which just dismisses.
        tvReject.gone()
        tvApprove.gone()
        tvOk.visible()
        tvOk.text = context.getString(R.string.ok)
        tvOk.setOnClickListener { dialog.dismiss() }
        tvTitle.text = title
        tvMessage.text = context.getString(R.string.this_service_is_not_available_now)
        val layoutParams = WindowManager.LayoutParams()
        // Starts from the window's current attributes so that only the width and height change.
        // MATCH_PARENT widens the dialog beyond its default width.
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = layoutParams
        dialog.show()
    }
    return isBlocked
}

/**
 * As with the other balance checks, zero is not red; only a negative balance is.
 */
fun SelectablePartner.hasRedBalance(): Boolean {
    return balance() < 0
}
