package net.galrevo.booking.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.yalantis.ucrop.UCropActivity
import java.io.File
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.activities.WelcomeActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetAsk
import net.galrevo.booking.ui.view.dialog.BottomSheetBillDescription
import net.galrevo.booking.ui.view.dialog.BottomSheetCardNumber
import net.galrevo.booking.ui.view.dialog.BottomSheetCitySelector
import net.galrevo.booking.ui.view.dialog.BottomSheetJobSelector
import net.galrevo.booking.ui.view.dialog.BottomSheetProvinceSelector
import net.galrevo.booking.ui.view.fragments.more.MoreFragment
import net.galrevo.booking.ui.view.fragments.more.UserProfileFragment
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer

/** J28's profile screen (More → account) and invoice settings (More → invoice settings): pickers, bank card, photo, logo, signature. */
@RunWith(RobolectricTestRunner::class)
class ScreensProfileSettingsJobTest {
    private lateinit var main: MainActivity
    private var token = ""
    private fun shown() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    private fun nodes(f: Fragment) = all(((f.requireView() as ComposeView).getChildAt(0) as ViewRootForTest)
        .also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("")

    /** Signs in with a book, opens MainActivity, the More screen from the books screen's menu and taps [row]. */
    private fun openFromMore(row: String): Fragment? {
        token = JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        main = JobHarness.activity(MainActivity::class.java)
        shadowOf(main).clickMenuItem(R.id.more_and_profile_menu_item)
        return moreRow(row)
    }

    /** Taps [row] on the More screen and waits for the screen it opens. */
    private fun moreRow(row: String): Fragment? {
        JobHarness.waitFor("the more screen") { (shown() as? MoreFragment)?.isResumed == true }
        JobHarness.waitFor("the row $row") { nodes(shown()!!).any { it.text() == row } }
        nodes(shown()!!).first { it.text() == row }.config[SemanticsActions.OnClick].action!!.invoke()
        JobHarness.waitFor("the screen of $row") { shown() !is MoreFragment && shown()?.isResumed == true }
        return shown()
    }

    private fun profile() = openFromMore("حساب کاربری") as UserProfileFragment

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Waits for the sheet of [cls] over [screen] and taps its list row that reads [text]. */
    private fun <T : DialogFragment> pick(screen: Fragment, cls: Class<T>, text: String) {
        fun sheet() = screen.childFragmentManager.fragments.filterIsInstance(cls).firstOrNull()?.takeIf { it.isResumed }
        JobHarness.waitFor("the sheet ${cls.simpleName}") { sheet() != null }
        fun row(): View? = views(sheet()!!.requireView()).filterIsInstance<RecyclerView>().firstNotNullOfOrNull { list ->
            list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map(list::getChildAt).firstOrNull { r -> views(r).any { (it as? TextView)?.text?.toString() == text } }
        }
        JobHarness.waitFor("the row $text") { row() != null }
        row()!!.performClick()
    }

    private fun me() = JobHarness.call("GET", "users/my-profile", null, token)
    private fun com.google.gson.JsonObject.o(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asJsonObject
    private fun com.google.gson.JsonObject.s(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString

    /** The job row's picker lists the server's jobs by category; the picked job reaches the server and the row. */
    @Test
    fun theJobPickedOnTheProfileScreenIsSavedAndShown() = try {
        val screen = profile()
        screen.binding.listItemJobTitle.binding.root.performClick()
        pick(screen, BottomSheetJobSelector::class.java, "عمده‌فروشی")
        JobHarness.waitFor("the job on the server") { me().o("job")?.s("id") == "12" }
        JobHarness.waitFor("the job on the row") { screen.binding.listItemJobTitle.hintText == "عمده‌فروشی" }
    } finally { JobHarness.closeScreens() }

    /** The province row offers the server's provinces, the city row that province's cities; the city (with its province) reaches the server and both rows. */
    @Test
    fun theCityPickedAfterItsProvinceIsSavedAndShown() = try {
        val screen = profile()
        screen.binding.listItemProvince.binding.root.performClick()
        pick(screen, BottomSheetProvinceSelector::class.java, "اصفهان")
        JobHarness.waitFor("the province on the row") { screen.binding.listItemProvince.hintText == "اصفهان" }
        screen.binding.listItemCity.binding.root.performClick()
        pick(screen, BottomSheetCitySelector::class.java, "کاشان")
        JobHarness.waitFor("the city on the server") { me().o("city")?.s("id") == "202" }
        JobHarness.waitFor("the city on the row") { screen.binding.listItemCity.hintText == "کاشان" }
        assertEquals("اصفهان", SharedPreferencesSettingFile.getCityProvince(JobHarness.app)!!.province!!.name)
    } finally { JobHarness.closeScreens() }

    /** The card row (no card yet) opens the card sheet; the card reaches the server and the row shows it, also when the screen opens again. */
    @Test
    fun theBankCardEnteredOnTheProfileScreenIsSavedAndShown() = try {
        val screen = profile()
        screen.binding.listItemCardNumber.binding.root.performClick()
        fun sheet() = screen.childFragmentManager.fragments.filterIsInstance<BottomSheetCardNumber>().firstOrNull()?.takeIf { it.isResumed }
        JobHarness.waitFor("the card sheet") { sheet() != null }
        sheet()!!.binding.cardNumberField.setText("6037991234567890")
        sheet()!!.binding.cardOwnerField.setText("Sara Tehrani")
        sheet()!!.binding.header.binding.confirmButton.performClick()
        JobHarness.waitFor("the card on the server") { me().s("cardNumber") == "6037991234567890" }
        assertEquals("Sara Tehrani", me().s("cardOwner"))
        val shown = "6037991234567890 به نام Sara Tehrani"
        JobHarness.waitFor("the card on the row") { screen.binding.listItemCardNumber.hintText == shown }
        main.onBackPressedDispatcher.onBackPressed()
        val again = moreRow("حساب کاربری") as UserProfileFragment
        JobHarness.waitFor("the card on the reopened row") { again.binding.listItemCardNumber.hintText == shown }
    } finally { JobHarness.closeScreens() }

    /** J3: holding the log-out row ends the session on the server, empties the device and opens the start screen. */
    @Test
    fun holdingTheLogOutRowLogsOutOnTheServerAndTheDevice() = try {
        val screen = profile()
        screen.binding.listItemLogout.binding.root.performLongClick()
        JobHarness.waitFor("the session ended on the server") { token !in JobHarness.srv.tokens }
        JobHarness.waitFor("settings cleared") { JobHarness.settings().getString("access_token", null) == null }
        JobHarness.waitFor("Room cleared") { runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.isEmpty() }
        val started = generateSequence { shadowOf(JobHarness.app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        assertTrue("$started", WelcomeActivity::class.java.name in started)
    } finally { JobHarness.closeScreens(); ActivityUtils.isLoggingOut = false }

    /** An "about me" entry written in its empty slot reaches the server; its row's delete opens the sheet empty, and confirming it removes the entry. */
    @Test
    fun anAboutMeEntryCanBeDeletedFromItsRow() = try {
        val screen = profile()
        val about = screen.binding.listItemAbout1
        fun <T : DialogFragment> sheet(cls: Class<T>) = screen.childFragmentManager.fragments.filterIsInstance(cls).lastOrNull()?.takeIf { it.isResumed }
        fun confirm(words: String) {
            JobHarness.waitFor("the about sheet") { sheet(BottomSheetBillDescription::class.java) != null }
            val view = sheet(BottomSheetBillDescription::class.java)!!.requireView()
            view.findViewById<TextView>(R.id.tie_description).text = words
            view.findViewById<TextView>(R.id.tv_header_positive_button).run { assertTrue(isShown && text.isNotEmpty()); performClick() }
        }
        JobHarness.waitFor("the empty about slot") { about.isShown }
        about.binding.root.performClick()
        confirm("Fresh bread daily")
        JobHarness.waitFor("the entry on the server") { me().getAsJsonArray("bio")?.size() == 1 }
        JobHarness.waitFor("the entry on its row") { about.hintText == "Fresh bread daily" }
        about.binding.root.performClick()
        JobHarness.waitFor("the edit or delete sheet") { sheet(BottomSheetAsk::class.java) != null }
        sheet(BottomSheetAsk::class.java)!!.requireView().findViewById<TextView>(R.id.btn_dismiss).run { assertEquals("حذف", text.toString()); assertTrue(isShown); performClick() }
        confirm("")
        JobHarness.waitFor("the entry gone from the server") { me().getAsJsonArray("bio")?.size() == 0 }
    } finally { JobHarness.closeScreens() }

    /** A red 300x200 picture, as the gallery gives it. */
    private fun picture() = Uri.fromFile(File(JobHarness.app.cacheDir, "picked.png").apply {
        outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    })

    /** Answers the gallery the screen opened with [picture], then crops it in the uCrop stand-in ("Done") for the screen. */
    private fun pickAndCrop() {
        val gallery = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picture()))
        JobHarness.waitFor("the crop") { true }
        val crop = shadowOf(main).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup()
        views(cropper.get().window.decorView).filterIsInstance<Button>().single { it.text == "Done" }.performClick()
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper.get()).resultCode, shadowOf(cropper.get()).resultIntent)
        cropper.close()
    }

    /** A picture picked from the gallery on the avatar and cropped (uCrop's "Done") is uploaded as the user's photo. */
    @Test
    fun theAvatarPickedFromTheGalleryIsCroppedAndUploaded() = try {
        val screen = profile()
        screen.binding.listItemAvatar.binding.thumbnailView.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        JobHarness.waitFor("the gallery") { true }
        pickAndCrop()
        JobHarness.waitFor("the photo on the server") { me().o("photo") != null }
        assertEquals("image/jpeg", JobHarness.srv.store.files[me().o("photo")!!.s("name")]!!.first)
    } finally { JobHarness.closeScreens() }

    /** Every Compose root on screen, window by window (the activity, then its sheets, topmost last), laid out as a next frame would. */
    private fun roots(): List<ViewRootForTest> {
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val windows = wmg.getDeclaredField("mViews").apply { isAccessible = true }.get(wmg.getMethod("getInstance").invoke(null)) as List<View>
        fun roots(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList()
        return windows.filter { it.isAttachedToWindow }.flatMap(::roots).onEach { if (it.hasPendingMeasureOrLayout) it.measureAndLayoutForTest() }
    }

    /** The innermost clickable around the text (or icon description) [label], topmost window first. */
    private fun clickable(label: String) = roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
        .lastOrNull { n -> SemanticsActions.OnClick in n.config && all(n).any { it.text() == label || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true } }

    private fun tap(label: String) {
        JobHarness.waitFor("\"$label\" on screen") { clickable(label) != null }
        clickable(label)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** A finger stroke from [x],[y] on [root] (a drag, as the drawing canvas takes it). */
    private fun stroke(root: ViewRootForTest, x: Float, y: Float) {
        val t = android.os.SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 90f, MotionEvent.ACTION_UP to 90f)
            .forEachIndexed { i, (action, d) ->
                root.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, action, x + d, y + d / 2, 0))
                shadowOf(android.os.Looper.getMainLooper()).idle()
            }
    }

    /**
     * The JPEG confirmed on an invoice-settings sheet reaches the profile's [key] at the stand-in, and the settings row
     * [row] offers to edit it, also when the screen opens again from More.
     */
    private fun uploadedAndShown(key: String, row: String) {
        JobHarness.waitFor("the $key on the server") { me().o(key) != null }
        assertEquals("image/jpeg", JobHarness.srv.store.files[me().o(key)!!.s("name")]!!.first)
        fun rowTexts() = clickable(row)?.let { all(it).mapNotNull { n -> n.text() } }.orEmpty()
        JobHarness.waitFor("the row's edit") { "ویرایش" in rowTexts() }
        ShadowChoreographer.setPaused(false)
        main.onBackPressedDispatcher.onBackPressed()
        moreRow("تنظیمات فاکتور")
        JobHarness.waitFor("the reopened row's edit") { "ویرایش" in rowTexts() }
    }

    /** The signature drawn on the invoice settings' signature sheet is uploaded; the row offers to edit it, also when the screen opens again. */
    @Test
    fun theSignatureDrawnInInvoiceSettingsIsUploadedAndShown() = try {
        openFromMore("تنظیمات فاکتور")
        val row = "مهر و امضا فروشنده"
        ShadowChoreographer.setPaused(true)
        tap(row)
        val prompt = "لطفا با قلم یا انگشت نمونه امضای خود را وارد کنید"
        JobHarness.waitFor("the signature sheet") { clickable("تایید") != null && roots().any { r -> all(r.semanticsOwner.unmergedRootSemanticsNode).any { it.text() == prompt } } }
        val sheet = roots().last { r -> all(r.semanticsOwner.unmergedRootSemanticsNode).any { it.text() == prompt } }
        val under = all(sheet.semanticsOwner.unmergedRootSemanticsNode).first { it.text() == prompt }.boundsInRoot
        stroke(sheet, under.center.x - 45f, under.bottom + 60f)
        tap("تایید")
        uploadedAndShown("signature", row)
    } finally { JobHarness.closeScreens() }

    /** The logo picked from the gallery on invoice settings' logo sheet and cropped is uploaded on confirm; the row offers to edit it, also when the screen opens again. */
    @Test
    fun theLogoPickedInInvoiceSettingsIsUploadedAndShown() = try {
        openFromMore("تنظیمات فاکتور")
        val row = "لوگو فروشگاه"
        ShadowChoreographer.setPaused(true)
        tap(row)
        tap("Add Attachment")
        tap("گالری")
        pickAndCrop()
        JobHarness.waitFor("the picked logo") { clickable("Add Attachment") == null }
        tap("تایید")
        uploadedAndShown("logo", row)
    } finally { JobHarness.closeScreens() }
}
