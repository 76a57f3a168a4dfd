package net.galrevo.booking.jobs

import android.net.ConnectivityManager
import java.math.BigDecimal
import kotlin.math.abs
import net.galrevo.booking.JobHarness
import net.galrevo.booking.compose.components.datepicker.jalaliToIsoUtc
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.calculateTotalCreditInRial
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.mapProductListToRequestList
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.add_new_product.OnBoardingAddNewProductViewModel
import net.galrevo.booking.ui.view.activities.SplashScreenActivity
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.core.network.onboarding.OnBoardingApi
import net.galrevo.booking.ui.onboarding_invocie.usecase.ValidateOnBoardingInvoiceUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.l
import stubserver.s
import unnamed.CreateInvoiceRequestBody
import unnamed.InvalidResult
import unnamed.InvoicePartnerRequest
import unnamed.LoadStatus
import unnamed.OnBoadingInvoiceAction
import unnamed.OnBoardingInvoiceEvent
import unnamed.ValidationSuccess

/** J4: first-use onboarding, variant (b): the splash opens the onboarding invoice for a new user. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {
    /** The add-product screen fills its own view model and hands the line to the invoice's. */
    private fun line(invoice: OnBoardingInvoiceViewModel, name: String, amount: Int, price: Long) =
        JobHarness.viewModel(OnBoardingAddNewProductViewModel::class.java).run {
            setProductName(name); setUnit("عدد"); setAmount(BigDecimal(amount)); setPrice(price)
            invoice.addProduct(newProductDataState.value.toInvoiceProduct())
        }

    /** The submit button, as OnBoardingInvoiceComposable builds the request (after validation). */
    private fun submit(vm: OnBoardingInvoiceViewModel) {
        val form = vm.onBoardingInvoiceFormState.value; val products = vm.productList.value.products
        val ui = vm.invoiceCreateInvoiceUiState.value
        val (items, rows) = mapProductListToRequestList("SALE", products, 10)
        vm.submitInvoice(CreateInvoiceRequestBody(InvoicePartnerRequest(ui.account?.partner?.partnerId?.toString(), form.partnerName?.trimEnd()),
            (abs(calculateTotalCreditInRial(products, 10, 0L, 0L)) * -1L).toString(), "0", null, jalaliToIsoUtc(form.inputDate),
            emptyList(), ui.businessId, rows, items, 0L, 0L, null, null, null))
    }

    private fun hasInvoice() = runBlocking { (JobHarness.component.onBoardingApiProvider.get() as OnBoardingApi).getOnBoardingStatus().body()!!.hasInvoice }

    @Test
    fun aNewUsersFirstInvoiceIsSentFromTheOnboardingScreens() {
        JobHarness.signIn()
        JobHarness.settings().edit().putInt("current_style_login_register", 4).commit()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        JobHarness.waitFor("the onboarding") { shadowOf(JobHarness.app).peekNextStartedActivity() != null }
        val intent = shadowOf(JobHarness.app).nextStartedActivity
        assertEquals(BillInvoiceActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("showOnBoarding", false))

        assertFalse(hasInvoice())
        val vm = JobHarness.viewModel(OnBoardingInvoiceViewModel::class.java)
        vm.reduce(OnBoadingInvoiceAction.OnPartnerNameChanged("Sara "))
        line(vm, "pen", 2, 1500)
        submit(vm)
        JobHarness.waitFor("the success sheet") { vm.showSuccessSheetState.value.status == LoadStatus.Success }
        // 2 x 1,500 toman sold on credit to a new partner: -30,000 rial.
        val row = BillsSetup.rows("select b.billId, b.credit, p.name, r.amount from Bill b " +
            "join ProductRecord r on r.orderId = b.billId join Product p on p.id = r.productId").single()
        assertEquals(listOf("-30000", "pen", "2000"), row.drop(1))
        val bill = JobHarness.srv.store.c("bills")[row[0]]!!
        assertEquals(-30000L, bill.l("credit"))
        assertEquals("Sara", JobHarness.srv.store.c("partners")[bill.s("partnerID")]!!.s("name"))
        assertTrue(hasInvoice())
    }

    @Test
    fun withoutAConnectionOrWhenTheServerRefusesTheUserGetsAMessage() {
        JobHarness.signIn()
        val vm = JobHarness.viewModel(OnBoardingInvoiceViewModel::class.java)
        val events = BillsSetup.events(vm.uiEvent)
        vm.reduce(OnBoadingInvoiceAction.OnPartnerNameChanged("Reza"))
        line(vm, "cup", 1, 100)
        val quota = JobHarness.srv.billQuota
        JobHarness.srv.billQuota = 0
        try {
            submit(vm)
            JobHarness.waitFor("the refusal") { synchronized(events) { events.isNotEmpty() } }
        } finally {
            JobHarness.srv.billQuota = quota
        }
        assertFalse(vm.showSuccessSheetState.value.isLoading)
        assertFalse(hasInvoice())
        shadowOf(JobHarness.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        submit(vm)
        JobHarness.waitFor("the offline message") { synchronized(events) { events.size == 2 } }
        assertEquals(listOf(OnBoardingInvoiceEvent.ShowMessage("سقف فاکتورهای اشتراک شما پر شده است"), OnBoardingInvoiceEvent.ShowMessage("اتصال به اینترنت برقرار نیست")), events)
    }

    @Test
    fun theFormNeedsABuyerAProductAndPurchasePrices() {
        val check = ValidateOnBoardingInvoiceUseCase()
        val pen = JobHarness.viewModel(OnBoardingAddNewProductViewModel::class.java).run {
            setProductName("pen"); setAmount(BigDecimal(1)); setPrice(1500); newProductDataState.value.toInvoiceProduct()
        }
        assertEquals(InvalidResult("لطفا نام خریدار را وارد کنید"), check(null, listOf(pen)))
        assertEquals(InvalidResult("لطفا حداقل یک محصول اضافه کنید"), check("Sara", emptyList()))
        assertEquals(InvalidResult("لطفا قیمت خرید همه ی محصولات را وارد کنید"), check("Sara", listOf(pen.copy(purchasePrice = null))))
        assertEquals(ValidationSuccess, check("Sara", listOf(pen)))
    }

    @Test
    fun aLineDiscountIsKeptWithinTheLineTotalAndFollowsItsChanges() {
        val vm = JobHarness.viewModel(OnBoardingAddNewProductViewModel::class.java)
        vm.setAmount(BigDecimal(3)); vm.setPrice(50000)
        vm.setDiscountPercent("33.33")
        assertEquals("49950" to "33.3", vm.newProductDataState.value.run { discountPriceText to discountPercentText })
        vm.setDiscountPrice("250000")
        assertEquals("150000" to "100", vm.newProductDataState.value.run { discountPriceText to discountPercentText })
        // the price typed last stays; the percent follows the new total
        vm.setDiscountPrice("30000"); vm.setAmount(BigDecimal(6))
        assertEquals("30000" to "10", vm.newProductDataState.value.run { discountPriceText to discountPercentText })
    }
}
