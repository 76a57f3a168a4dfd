package net.galrevo.booking.jobs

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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.l
import stubserver.s
import unnamed.CreateInvoiceRequestBody
import unnamed.InvoicePartnerRequest
import unnamed.OnBoadingInvoiceAction
import unnamed.OnBoardingInvoiceEvent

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

    @Test
    fun aNewUsersFirstInvoiceIsSentFromTheOnboardingScreens() {
        JobHarness.signIn()
        JobHarness.settings().edit().putInt("current_style_login_register", 4).commit()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        JobHarness.waitFor("the onboarding") { shadowOf(JobHarness.app).peekNextStartedActivity() != null }
        val intent = shadowOf(JobHarness.app).nextStartedActivity
        assertEquals(BillInvoiceActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("showOnBoarding", false))

        val vm = JobHarness.viewModel(OnBoardingInvoiceViewModel::class.java)
        val events = BillsSetup.events(vm.uiEvent)
        vm.reduce(OnBoadingInvoiceAction.OnPartnerNameChanged("Sara "))
        line(vm, "pen", 2, 1500)
        submit(vm)
        JobHarness.waitFor("the invoice sent") { synchronized(events) { events.isNotEmpty() } }
        assertEquals(listOf(OnBoardingInvoiceEvent.InvoiceSubmitted), events)
        // 2 x 1,500 toman sold on credit to a new partner: -30,000 rial.
        val partners = JobHarness.srv.store.c("partners")
        val bill = JobHarness.srv.store.c("bills").items.values.single { partners[it.s("partnerID")]?.s("name") == "Sara" }
        assertEquals(-30000L, bill.l("credit"))
    }
}
