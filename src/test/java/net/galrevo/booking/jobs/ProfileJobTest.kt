package net.galrevo.booking.jobs

import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.invoice_setting.InvoiceSettingViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.o
import stubserver.s

/** J28: the business name and address of the invoice settings (InvoiceSettingViewModel over ApiUserService users/my-profile, provinces, cities). */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {
    @Test
    fun theBusinessNameAndAddressAreSavedOnTheServerAndKeptOnTheDevice() {
        JobHarness.signIn()
        val vm = JobHarness.viewModel(InvoiceSettingViewModel::class.java)
        val data = vm.invoiceSettingDataState
        JobHarness.waitFor("the profile") { data.value.userProfile != null }
        vm.updateShopName("Rose Shop")
        JobHarness.waitFor("the shop name") { vm.invoiceSettingUiState.value.shopName == "Rose Shop" && !data.value.isSaving }
        vm.fetchProvinces()
        JobHarness.waitFor("provinces") { data.value.provinces != null }
        vm.fetchCities(data.value.provinces!![1].id)
        JobHarness.waitFor("cities") { data.value.cities != null }
        val city = data.value.cities!!.last()
        vm.updateAddress("Main st 5", city.id)
        JobHarness.waitFor("the address") { vm.invoiceSettingUiState.value.address == "Main st 5" && !data.value.isSaving }
        val user = JobHarness.srv.store.c("users").items.values.single { it.s("businessTitle") == "Rose Shop" }
        assertEquals(listOf("Main st 5", city.id.toString()), listOf(user.s("businessAddress"), user.o("city")!!.s("id")))
        val app = JobHarness.app
        assertEquals(listOf("Rose Shop", "Main st 5"), listOf(SharedPreferencesSettingFile.getBusinessName(app), SharedPreferencesSettingFile.getBusinessAddress(app)))
        assertEquals(data.value.provinces!![1].id, SharedPreferencesSettingFile.getCityProvince(app)!!.province!!.id)
    }
}
