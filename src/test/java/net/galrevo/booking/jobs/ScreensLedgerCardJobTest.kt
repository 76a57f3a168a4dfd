package net.galrevo.booking.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.util.Date
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.list.presentation.viewmodel.ChequeListViewModel
import net.galrevo.booking.entities.AccountType
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import net.galrevo.booking.ui.sharedpartner.ActivitySharedPartner
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersList
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.ui.viewModel.BankAccountsViewModel
import org.bson.types.ObjectId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.BankAccount
import unnamed.BankAccountInfo
import unnamed.SharedBillItem
import unnamed.ChangeAmount
import unnamed.ChangeDate
import unnamed.ChangeDescription
import unnamed.ChangeStatusIntent
import unnamed.JalaliDate
import unnamed.LoadStatus
import unnamed.SelectAccountIntent
import unnamed.SelectNewStatusIntent
import unnamed.SelectPartner
import unnamed.SelectPaymentMethod
import unnamed.SuccessResult
import unnamed.formatRelativeDate
import unnamed.parseIsoDateTime

/**
 * J8, J12, J17, J23 on a 360x740 screen: a ledger row (card_normal_cheque_bill) shows a date
 * title only where the list gives it one, then its amount, words, cheque status and profit line. J8:
 * the ledger's search row and guide lines keep 16dp from the screen's sides; a row without words draws no empty line,
 * and the bank badge stands beside its own row's amount.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensLedgerCardJobTest {
    @After
    fun close() = JobHarness.closeScreens()

    /**
     * A bill of [toman] for the partner [partnerId] as the bill form sends it ("PAID" or "RECEIVED"), dated [daysAgo]
     * days back, settled through [account] when one is given (picked under the form's payment method).
     */
    private fun bill(partnerId: String, toman: Long, describe: String, daysAgo: Int = 0, type: String = "RECEIVED",
        account: BankAccount? = null) {
        val vm = BillsSetup.billForm()
        vm.reduce(SelectPartner("Sara", null, partnerId, 0, true))
        vm.reduce(ChangeAmount("$toman")); vm.reduce(ChangeDescription(describe))
        if (account != null) vm.reduce(SelectPaymentMethod(BankAccountInfo(account.id, account.name, 0, AccountType.BANK)))
        if (daysAgo > 0) vm.reduce(ChangeDate(JalaliDate(Date(System.currentTimeMillis() - daysAgo * 86_400_000L))))
        BillsSetup.submit(vm, type)
        JobHarness.waitFor("the bill $describe saved") { vm.successSheetState.value.requestLoadingState == LoadStatus.Success }
    }

    /**
     * A cheque of [toman] taken ("RECEIVED") or given ("PAID") with a bill described [describe], as the cheque form
     * opened from the bill form makes it; its status then changed to [status] as the cheques tab changes it.
     */
    private fun chequeBill(partnerId: String, serial: String, toman: Long, describe: String, type: String, status: ChequeStatus, account: BankAccount) {
        val id = chequeTakenWithABill(serial, "Sara", partnerId, toman, describe, type)
        val list = JobHarness.viewModel(ChequeListViewModel::class.java)
        list.handleChangeStatusIntent(SelectNewStatusIntent(id, ChequeStatus.PENDING, status))
        if (status == ChequeStatus.CLEARED) list.handleChangeStatusIntent(SelectAccountIntent(account.toEntity()))
        list.handleChangeStatusIntent(ChangeStatusIntent(id, status))
        JobHarness.waitFor("the cheque $serial $status in Room") {
            BillsSetup.rows("SELECT status FROM cheque WHERE chequeId = ?", id).single()[0] == status.value.toString()
        }
    }

    private fun account(): BankAccount {
        val vm = JobHarness.viewModel(BankAccountsViewModel::class.java)
        vm.createBankAccount("Melli", null, null, ObjectId())
        return (JobHarness.await(vm.responseCreateBankAccount) as SuccessResult<*>).data as BankAccount
    }

    /** A sale of 3 ink at 9,000 each, bought at 5,000, to the partner: an invoice with a profit line. */
    private fun sale(partnerId: String) {
        val vm = BillsSetup.invoiceForm()
        vm.reduce(SelectPartner("Sara", null, partnerId, 0, true))
        vm.addProduct(InvoiceProduct(productName = "ink", unit = "عدد", amount = BigDecimal(3), unitPriceRials = 9000, purchasePrice = 5000))
        BillsSetup.submit(vm, "SALE")
        JobHarness.waitFor("the sale saved") { vm.showSuccessSheetState.value.requestLoadingState == LoadStatus.Success }
    }

    /**
     * A shop (another user) keeps me as its partner with bills sent as [bills] (JSON bodies without the partner); I
     * open my shared partners list, then the shop's bills page. Returns the page with every bill on it shown.
     */
    private fun sharedBillsPage(vararg bills: String): FragmentLiveBills {
        val me = JobHarness.freshPhone("0912")
        val (shop, partner) = shopKeeping(me)
        for (b in bills) JobHarness.call("POST", "bills", """{"partnerID":"$partner",${b.removePrefix("{").removeSuffix("}")}}""", shop)
        JobHarness.signIn(me)
        val activity = JobHarness.activity(ActivitySharedPartner::class.java)
        fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_shared_partner)!!.childFragmentManager.primaryNavigationFragment
        JobHarness.waitFor("the shared partners list") { (shown() as? FragmentSharedPartnersList)?.isResumed == true }
        val shops = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the shop's row") { shops.childCount == 1 && shops.getChildAt(0).let { it.isShown && it.width > 0 } }
        assertTrue("the shop's row has words", shops.getChildAt(0).words().any { it.isNotBlank() })
        shops.getChildAt(0).performClick()
        JobHarness.waitFor("the shop's bills") { (shown() as? FragmentLiveBills)?.isResumed == true }
        val page = shown() as FragmentLiveBills
        JobHarness.waitFor("the bills' rows") { sharedRows(page).size == bills.size }
        return page
    }

    /** The bill rows (not the day rows) of the shared bills [page] with their bills. */
    private fun sharedRows(page: FragmentLiveBills) = page.binding.rv.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.isShown && rv.getChildViewHolder(it).itemViewType == 1 }
            .map { it to (page.adapterBillsPaging.peek(rv.getChildAdapterPosition(it)) as SharedBillItem).bill }
    }

    private fun View.words(): List<String> = when (this) {
        is TextView -> if (isShown) listOf(text.toString()) else emptyList()
        is ViewGroup -> children.flatMap { it.words() }.toList()
        else -> emptyList()
    }

    /** The date title [row] shows (blank when it shows an empty one), or null when it shows none. */
    private fun dateOf(row: View): String? = row.findViewById<TextView>(R.id.tv_primary_info).takeIf { it.isShown }?.text?.toString()

    /** The top of [id] in [row] on screen, checked shown with a size and words. */
    private fun top(row: View, id: Int): Int = row.findViewById<TextView?>(id).let {
        assertTrue("${row.resources.getResourceEntryName(id)} in the row", it != null)
        assertTrue("${row.resources.getResourceEntryName(id)} shown with words", it.isShown && it.width > 0 && it.height > 0 && it.text.isNotBlank())
        IntArray(2).also(it::getLocationOnScreen)[1]
    }

    /** The ledger rows on screen that show another title than their own day's when they are its first row, or none otherwise. */
    private fun wrongTitles(ledger: CustomerFragment): List<String> {
        val rv = ledger.binding.recyclerView
        val items = ledger.billsAdapterPaging.snapshot().items
        fun day(at: Int) = items[at].bill.createdAt!!.parseIsoDateTime().toLocalDate()
        val rows = (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.isShown }
        assertTrue(rows.isNotEmpty())
        return rows.mapNotNull { row ->
            val at = rv.getChildAdapterPosition(row)
            val own = formatRelativeDate(rv.context, items[at].bill.createdAt).takeIf { at == 0 || day(at - 1) != day(at) }
            "row $at (${items[at].bill.description}) shows title \"${dateOf(row)}\", not \"$own\"".takeIf { dateOf(row) != own }
        }
    }

    /**
     * [text] typed into the ledger's search until its one row is found ([found] then runs), then cleared with the clear
     * icon until all [total] rows are drawn again.
     */
    private fun searchThenClear(ledger: CustomerFragment, text: String, total: Int, found: () -> Unit = {}) {
        val rv = ledger.binding.recyclerView
        val search = ledger.binding.layoutFilterAndSort.etSearch
        JobHarness.waitFor("the search field") { search.isShown && search.width > 0 && search.hint.isNotBlank() }
        search.performClick()
        search.setText(text)
        JobHarness.waitFor("the one row found") { ledger.billsAdapterPaging.itemCount == 1 && rv.childCount == 1 }
        found()
        val clear = ledger.binding.layoutFilterAndSort.ivClearSearch
        JobHarness.waitFor("the clear icon") { clear.isShown && clear.width > 0 && clear.drawable != null }
        clear.performClick()
        JobHarness.waitFor("all rows again") { ledger.billsAdapterPaging.itemCount == total && rv.childCount == total }
    }

    /**
     * Sara's ledger: a sale with a profit line and ten bills of today, one of yesterday and one of three days back. On
     * opening, after a bill added above the open list and after a search typed and cleared, each row shows its own day's
     * title only where its day starts: no stray "today" amid the day, no other day's date, none missing. The first row
     * reads its title, then its amount; the sale its amount, its words, then its profit line. The search row (field,
     * filter, report, count) and the two guide lines above the new-bill buttons keep 16dp from the screen's sides. On a
     * shop's shared bills page (same card, days as rows of their own) no bill row shows a title of its own.
     */
    @Test
    fun eachLedgerRowShowsOnlyItsOwnDateTitleAboveItsAmountAndProfit() {
        BillsSetup.user()
        val first = BillsSetup.newBill("Sara", "1000", "RECEIVED")
        val partnerId = first.partnerId!!
        bill(partnerId, 3000, "three days back", daysAgo = 3)
        bill(partnerId, 2000, "yesterday", daysAgo = 1)
        for (i in 1..9) bill(partnerId, 100L * i, "today $i", type = if (i % 2 == 0) "PAID" else "RECEIVED")
        sale(partnerId)

        val (_, ledger) = openLedger(storedPartner(partnerId))
        val rv = ledger.binding.recyclerView
        JobHarness.waitFor("the thirteen rows") { ledger.billsAdapterPaging.itemCount == 13 && rv.findViewHolderForAdapterPosition(0) != null }
        val search = ledger.binding.layoutFilterAndSort
        val sides = listOf(search.etSearch, search.ivFilter, search.ivReport, search.tvReport, search.tvResultCount,
            ledger.binding.tvNewBillGuide, ledger.binding.tvNewInvoiceGuide)
        fun wordOrIcon(v: View) = (v as? TextView)?.run { text.isNotBlank() || hint?.isNotBlank() == true } ?: ((v as ImageView).drawable != null)
        JobHarness.waitFor("the search row and the guide lines") {
            search.tvResultCount.text.toString() == "13 مورد" && sides.all { it.isShown && it.width > 0 && wordOrIcon(it) }
        }
        assertClearOfTheWindowSides("the ledger", ledger.requireActivity().window.decorView, sides)
        val wrong = wrongTitles(ledger).toMutableList()
        bill(partnerId, 50, "today 10")
        JobHarness.waitFor("the new row") { ledger.billsAdapterPaging.itemCount == 14 && rv.childCount == 14 }
        wrong += wrongTitles(ledger)
        // a search typed, then cleared with its clear icon: the rows come back bound again
        searchThenClear(ledger, "today 5", 14) { wrong += wrongTitles(ledger) }
        wrong += wrongTitles(ledger)
        assertEquals(emptyList<String>(), wrong)
        // the first row reads its title, then its amount; the sale its amount, its words, then its profit line
        val items = ledger.billsAdapterPaging.snapshot().items
        fun credit(at: Int) = if (items[at].bill.credit < 0) "red" else "green"
        fun id(name: String) = rv.resources.getIdentifier(name, "id", rv.context.packageName)
        val top = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue("title above the amount", top(top, R.id.tv_primary_info) < top(top, id("tv_${credit(0)}_bill_credit")))
        val sale = items.indexOfFirst { it.invoice != null }
        val saleRow = rv.findViewHolderForAdapterPosition(sale)!!.itemView
        val (amount, words, profit) = listOf("tv_${credit(sale)}_bill_credit", "tv_${credit(sale)}_bill_currency", "tv_red_bill_profit").map { top(saleRow, id(it)) }
        assertTrue("amount $amount, words $words, profit $profit", amount < words && words < profit)

        JobHarness.closeScreens()
        val page = sharedBillsPage("""{"credit":-10000,"paid":0,"describe":"paid 1"}""", """{"credit":20000,"paid":0,"describe":"got 1"}""")
        val rows = sharedRows(page)
        assertEquals(2, rows.size)
        for ((row, b) in rows) assertEquals("the title of the shared row ${b.description}", null, dateOf(row))
    }

    /**
     * Each ledger row on screen as its amount (toman), its words line when shown, the cheque statuses it shows and "bank"
     * when it shows the bank badge; a status is checked under the amount and, when the row has words, beside them; the
     * badge beside the amount.
     */
    private fun statuses(ledger: CustomerFragment): List<List<Any>> {
        val rv = ledger.binding.recyclerView
        val items = ledger.billsAdapterPaging.snapshot().items
        fun id(name: String) = rv.resources.getIdentifier(name, "id", rv.context.packageName)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.isShown }.map { row ->
            val item = items[rv.getChildAdapterPosition(row)]
            val side = if (item.bill.credit < 0) "red" else "green"
            val tags = listOf("red", "green").flatMap { listOf("tv_${it}_cheque_tag_without_partner", "tv_${it}_cheque_tag_without_partner_only") }
                .map(::id).filter { row.findViewById<TextView?>(it)?.run { isShown && text.isNotBlank() } == true }
            for (tag in tags) {
                assertTrue("a status under the amount of ${item.bill.credit / 10}", top(row, tag) > top(row, id("tv_${side}_bill_credit")))
                if (!item.bill.description.isNullOrBlank()) assertEquals("a status beside ${item.bill.description}", top(row, id("tv_${side}_bill_description")), top(row, tag))
            }
            val badge = row.findViewById<View>(R.id.bank_badge).takeIf { it.isShown && it.width > 0 && it.background != null }
            if (badge != null) {
                val amount = row.findViewById<View>(id("tv_${side}_bill_credit"))
                val (b, a) = listOf(badge, amount).map { IntArray(2).also(it::getLocationOnScreen) }
                assertTrue("the bank badge beside the amount of ${item.bill.credit / 10}: badge at ${b[0]},${b[1]}, amount at ${a[0]},${a[1]}",
                    b[1] < a[1] + amount.height && a[1] < b[1] + badge.height && b[0] + badge.width <= a[0])
            }
            val words = row.findViewById<TextView>(id("tv_${side}_bill_description")).takeIf { it.isShown }?.text?.toString()
            listOf(item.bill.credit / 10) + listOfNotNull(words) + tags.map { row.findViewById<TextView>(it).text.toString() } +
                listOfNotNull(badge?.let { "bank" })
        }.sortedBy { -(it[0] as Long) }
    }

    /**
     * Sara's ledger holds cheques taken and given, passed, bounced and pending, with and without words, two bills, a
     * sale and a bill paid through a bank account: each cheque's row shows its own status (پاس شده, برگشتی, جاری) under
     * its amount, beside its words when it has some, also once the rows are bound again after a search typed and
     * cleared; the bills' rows show none. A row without words shows no empty words line;
     * the bank bill's and the passed cheques' rows show the bank badge beside their amount, no other row one. A shop's
     * shared bills page shows the status of the cheques it took from me.
     */
    @Test
    fun aChequesStatusShowsOnItsRowBesideItsWords() {
        BillsSetup.user()
        val partnerId = BillsSetup.newBill("Sara", "1000", "RECEIVED").partnerId!!
        bill(partnerId, 500, "plain", type = "PAID")
        val acc = account()
        chequeBill(partnerId, "11", 40000, "rent", "RECEIVED", ChequeStatus.CLEARED, acc)
        chequeBill(partnerId, "12", 30000, "", "RECEIVED", ChequeStatus.BOUNCED, acc)
        chequeBill(partnerId, "13", 20000, "tiles", "PAID", ChequeStatus.BOUNCED, acc)
        chequeBill(partnerId, "14", 10000, "", "PAID", ChequeStatus.CLEARED, acc)
        chequeTakenWithABill("15", "Sara", partnerId, 5000)
        sale(partnerId)
        bill(partnerId, 3000, "", type = "PAID", account = acc)

        val (_, ledger) = openLedger(storedPartner(partnerId))
        val rv = ledger.binding.recyclerView
        JobHarness.waitFor("the nine rows") { ledger.billsAdapterPaging.itemCount == 9 && rv.childCount == 9 }
        // the passed cheques went into the account: their rows show the bank badge too
        val shown = listOf(listOf(40000L, "rent", "پاس شده", "bank"), listOf(30000L, "برگشتی"), listOf(5000L, "جاری"), listOf(1000L),
            listOf(-500L, "plain"), listOf(-3000L, "bank"), listOf(-10000L, "پاس شده", "bank"), listOf(-20000L, "tiles", "برگشتی"),
            listOf(-27000L))
        assertEquals(shown, statuses(ledger))
        searchThenClear(ledger, "plain", 9)
        assertEquals(shown, statuses(ledger))

        JobHarness.closeScreens()
        val page = sharedBillsPage("""{"credit":50000,"paid":0,"describe":"rent","cheque":{"serialNumber":"21","status":"CLEARED"}}""",
            """{"credit":60000,"paid":0,"cheque":{"serialNumber":"22","status":"BOUNCED"}}""")
        val shared = sharedRows(page).map { (row, b) ->
            b.credit to listOf(R.id.tv_green_cheque_tag_without_partner, R.id.tv_green_cheque_tag_without_partner_only)
                .map { row.findViewById<TextView>(it) }.single { it.isShown && it.width > 0 }.text.toString()
        }
        assertEquals(listOf(50000L to "پاس شده", 60000L to "برگشتی"), shared.sortedBy { it.first })
    }
}
