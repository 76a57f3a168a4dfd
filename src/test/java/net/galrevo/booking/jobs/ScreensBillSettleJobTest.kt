package net.galrevo.booking.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.jobs.ComposeWindows.key
import net.galrevo.booking.jobs.ComposeWindows.nodes
import net.galrevo.booking.jobs.ComposeWindows.pairs
import net.galrevo.booking.jobs.ComposeWindows.press
import net.galrevo.booking.jobs.ComposeWindows.all
import net.galrevo.booking.jobs.ComposeWindows.text
import net.galrevo.booking.jobs.ComposeWindows.texts
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetDoubleButtons
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import stubserver.s
import net.galrevo.booking.ui.viewModel.BankAccountsViewModel
import org.bson.types.ObjectId
import stubserver.a
import unnamed.BankAccount
import unnamed.BankDataSource
import unnamed.PartnerDto2
import unnamed.SuccessResult

/** J9's bill form settled by cheque or through a bank account, and with a photo attached: opened from the partner ledger. */
@RunWith(RobolectricTestRunner::class)
class ScreensBillSettleJobTest {
    /**
     * A signed-in user (online) with an active book and the bill quota pulled; a partner's ledger, its new-bill button
     * and the sheet's "gave money" button: the bill form as the ledger starts it, with [amount] typed on its calculator.
     */
    private fun billForm(name: String, amount: String, prepare: () -> Unit = {}): Pair<BillInvoiceActivity, PartnerDto2> {
        JobHarness.signIn()
        BillsSetup.online(true)
        val book = newBook("shop-$name")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        runBlocking { JobHarness.component.createApiRepository().updateSubscription().collect() }
        val partner = newPartner(book, name, JobHarness.freshPhone("0912"))
        prepare()
        val (main, ledger) = openLedger(partner.sortable())
        ledger.binding.btnNewBill.performClick()
        JobHarness.waitFor("the bill kind sheet") { ledger.childFragmentManager.fragments.any { it is BottomSheetDoubleButtons && it.isResumed } }
        (ledger.childFragmentManager.fragments.single { it is BottomSheetDoubleButtons } as BottomSheetDoubleButtons).binding!!.btnRed.performClick()
        val form = JobHarness.activity(BillInvoiceActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent)
        JobHarness.waitFor("the bill form") { texts(form).contains("پول دادم") }
        press(form, "پرداخت کردم")
        for (k in amount) key(form, k.toString())
        return form to partner
    }

    private fun bills(partner: PartnerDto2) =
        JobHarness.srv.store.c("bills").items.values.filter { it.s("partnerID") == partner.partnerId.toHexString() }

    /**
     * The cheque side of the settlement toggle, its "register cheque" row and the dialog's "new cheque": the cheque
     * form, where the issuing bank and the due date are picked and saved; back on the bill form the bill is saved.
     * The stand-in holds the cheque linked to the bill, and Room has both from the reply's changes.
     */
    @Test
    fun aBillSettledByANewCheque() = try { byCheque() } finally { JobHarness.closeScreens() }

    private fun byCheque() {
        ShadowChoreographer.setPaused(true)
        val banks = (JobHarness.component.chequeRepositoryHolderProvider.get() as BankDataSource).getBanks()
        val (form, partner) = billForm("Cheq-" + (100000..999999).random(), "4000")
        press(form, "چک")
        press(form, "ثبت چک")
        press(form, "ثبت چک جدید")
        JobHarness.waitFor("the cheque form alone") { texts(form).contains("بانک صادرکننده") && !texts(form).contains("نحوه تسویه") }
        press(form, "بانک صادرکننده")
        // the sheet's list shows the banks it has room for: the first of them is picked
        JobHarness.waitFor("the banks") { banks.any { it.name in texts(form) } }
        val bank = banks.first { it.name in texts(form) }
        press(form, bank.name)
        press(form, "تاریخ سررسید")
        press(form, "20")
        press(form, "تایید")
        press(form, "ثبت چک")
        try { JobHarness.waitFor("the bill form with the cheque") { texts(form).contains("نحوه تسویه") && texts(form).any { it.startsWith("سررسید ") } } }
        catch (e: IllegalStateException) { throw AssertionError("${e.message}; shown: ${texts(form)}") }
        press(form, "ثبت")
        JobHarness.waitFor("the bill on the stand-in") { bills(partner).isNotEmpty() }
        val billId = bills(partner).single().s("id")!!
        val link = JobHarness.srv.store.c("chequeBills").items.values.single { it.s("billId") == billId }
        val cheque = JobHarness.srv.store.c("cheques")[link.s("chequeId")!!]!!
        assertEquals(bank.bankId.toString(), cheque.s("bankId"))
        JobHarness.waitFor("the cheque and its link in Room") {
            BillsSetup.rows("select c.bankId from cheque c join cheque_bill b on b.chequeId = c.chequeId where b.billId = ?", billId) == listOf(listOf(bank.bankId.toString()))
        }
    }

    /** The money side with an account picked under "payment method" (its sheet lists the account as it opens): the bill and its transaction on that account, at the stand-in and in Room. */
    @Test
    fun aBillSettledThroughABankAccount() = try { byBank() } finally { JobHarness.closeScreens() }

    private fun byBank() {
        ShadowChoreographer.setPaused(true)
        val name = "Bank-" + (100000..999999).random()
        val account = "Melli-$name"
        lateinit var acc: BankAccount
        // an account of the book's user, made as the bank-accounts tab makes one
        val (form, partner) = billForm(name, "3000") {
            val vm = JobHarness.viewModel(BankAccountsViewModel::class.java)
            vm.createBankAccount(account, null, null, ObjectId())
            acc = (JobHarness.await(vm.responseCreateBankAccount) as SuccessResult<*>).data as BankAccount
        }
        press(form, "انتخاب روش پرداخت")
        // the sheet's own window lists the book's account as it opens, with nothing typed into its search
        fun sheet() = pairs(form).filter { (r, _) -> r.view.rootView != form.window.decorView }.map { it.second }
        try { JobHarness.waitFor("the account in the opened sheet") { sheet().any { it.text() == account && it.size.width > 0 } } }
        catch (e: IllegalStateException) { throw AssertionError("${e.message}; shown: ${sheet().mapNotNull { it.text() }}") }
        assertFalse(sheet().any { it.text() == "هیچ نتیجه‌ای یافت نشد" })
        // then searched for by its name in the sheet's search
        fun search() = pairs(form).lastOrNull { (r, n) -> r.view.rootView != form.window.decorView && SemanticsActions.SetText in n.config }?.second
        JobHarness.waitFor("the sheet's search field") { search() != null }
        search()!!.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        search()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(account))
        try { JobHarness.waitFor("the account in the sheet's list") { nodes(form).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == account } } }
        catch (e: IllegalStateException) { throw AssertionError("${e.message}; shown: ${texts(form)}") }
        press(form, account)
        try { JobHarness.waitFor("the account picked") { texts(form).contains(account) && !texts(form).contains("انتخاب روش پرداخت") } }
        catch (e: IllegalStateException) { throw AssertionError("${e.message}; shown: ${texts(form)}") }
        press(form, "ثبت")
        JobHarness.waitFor("the bill on the stand-in") { bills(partner).isNotEmpty() }
        val billId = bills(partner).single().s("id")!!
        val moved = JobHarness.srv.store.c("bankTransactions").items.values.single { it.s("connectingId") == billId }
        assertEquals(acc.id.toHexString(), moved.s("accountId"))
        JobHarness.waitFor("the transaction in Room") {
            BillsSetup.rows("select transactionBankId from BankTransaction where transactionConnectingId = ?", billId) == listOf(listOf(acc.id.toHexString()))
        }
    }

    /**
     * The attachment row's empty slot, "gallery" in the source dialog, a photo given back by the picker and cropped
     * (uCrop's stand-in): the photo goes up through the pre-signed link, and the bill saved with it names it.
     */
    @Test
    fun aBillSavedWithAnAttachedPhoto() = try { withPhoto() } finally { JobHarness.closeScreens() }

    private fun withPhoto() {
        ShadowChoreographer.setPaused(true)
        val (form, partner) = billForm("Photo-" + (100000..999999).random(), "2000")
        val photo = File.createTempFile("receipt", ".png").apply {
            ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", this)
        }
        fun slot() = nodes(form).lastOrNull { SemanticsActions.OnClick in it.config && all(it).any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Add Attachment") == true } }
        JobHarness.waitFor("the empty slot") { slot() != null }
        slot()!!.config[SemanticsActions.OnClick].action!!.invoke()
        press(form, "گالری")
        JobHarness.waitFor("the picker") { shadowOf(form).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(form).nextStartedActivityForResult
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // the crop screen the picked photo starts (MainActivity's notification-permission request may come between)
        var crop: ShadowActivity.IntentForResult? = null
        JobHarness.waitFor("the crop screen") {
            shadowOf(form).nextStartedActivityForResult?.takeIf { it.intent.component?.className == UCropActivity::class.java.name }?.let { crop = it }
            crop != null
        }
        val cropIntent = crop!!
        val cropper = JobHarness.activity(UCropActivity::class.java, cropIntent.intent)
        ((cropper.window.decorView as ViewGroup).getChildAt(0) as ViewGroup).let { root ->
            fun buttons(v: View): List<Button> = if (v is Button) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else emptyList()
            buttons(root).singleOrNull { it.text == "Done" }?.performClick()
                ?: throw AssertionError("crop: ${shadowOf(cropper).resultCode} ${shadowOf(cropper).resultIntent?.let { UCrop.getError(it) }}")
        }
        shadowOf(form).receiveResult(cropIntent.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        JobHarness.waitFor("the upload") { JobHarness.srv.store.files.isNotEmpty() && texts(form).contains("(3 / 1)") }
        press(form, "ثبت")
        JobHarness.waitFor("the bill on the stand-in") { bills(partner).isNotEmpty() }
        val names = bills(partner).single().a("photos").map { it.asString }
        assertEquals(1, names.size)
        assertTrue(names.single().substringBeforeLast(".") in JobHarness.srv.store.files)
        JobHarness.waitFor("the bill's photo in Room") {
            BillsSetup.rows("select photos from Bill where billId = ?", bills(partner).single().s("id")).single().single()!!.contains(names.single())
        }
    }
}
