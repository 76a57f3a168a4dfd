package unnamed

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import databinding.BottomSheetStoryVisitorsBinding
import databinding.FragmentBackupInformationBinding
import databinding.FragmentFabObBinding
import databinding.FragmentInviteBinding
import databinding.FragmentObSuccessBinding
import databinding.FragmentStoryCreateBinding
import net.galrevo.booking.databinding.ActivityLoginRegisterBinding
import net.galrevo.booking.databinding.DialogChatwootUnreadBinding
import net.galrevo.booking.databinding.FragmentOrderActionBinding
import net.galrevo.booking.databinding.HomeFragmentBinding
import net.galrevo.booking.databinding.InAppMessageDialogBinding
import net.galrevo.booking.databinding.ItemGeneralLoadingBinding
import net.galrevo.booking.databinding.LayoutFilterSortSearchSmsFragmentBinding
import net.galrevo.booking.databinding.LayoutProductDetailsFiltersBinding
import net.galrevo.booking.databinding.LayoutFilterSortSearchBooksFragmentBinding
import net.galrevo.booking.databinding.FragmentStoreBioBinding
import net.galrevo.booking.databinding.FragmentSucessBinding
import net.galrevo.booking.databinding.ItemSubscriptionBenefitBinding
import net.galrevo.booking.databinding.LayoutFileAttachmentBinding
import net.galrevo.booking.databinding.LoadingBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Each view-binding class in the build inflates its layout through its own inflate: a view of the
 * wrong class fails the binding's cast, and a missing one leaves a view field null.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {

    @Test
    fun everyBindingFindsAllItsViews() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val bindings = listOf(
            ActivityLoginRegisterBinding.inflate(inflater),
            ActivityWelcomeBinding.inflate(inflater),
            ActivityForgetPassBinding.inflate(inflater),
            ActivityLockScreenBinding.inflate(inflater),
            ActivitySyncBinding.inflate(inflater),
            ActivityIntroSliderBinding.inflate(inflater),
            ButtonAnimationViews.inflate(inflater),
            ItemSubscriptionBenefitBinding.inflate(inflater),
            FragmentStoreBioBinding.inflate(inflater),
            LoadingBinding.inflate(inflater),
            LayoutFileAttachmentBinding.inflate(inflater),
            FragmentSucessBinding.inflate(inflater),
            BottomSheetStoryVisitorsBinding.inflate(inflater),
            FragmentBackupInformationBinding.inflate(inflater),
            FragmentFabObBinding.inflate(inflater),
            FragmentObSuccessBinding.inflate(inflater),
            FragmentStoryCreateBinding.inflate(inflater),
            FragmentInviteBinding.inflate(inflater),
            FragmentOrderActionBinding.inflate(inflater),
            LayoutFilterSortSearchBooksFragmentBinding.inflate(inflater),
            BottomSheetViewInvoiceBinding.inflate(inflater),
            BottomSheetViewProductRecordDetailBinding.inflate(inflater),
            DialogChatwootUnreadBinding.inflate(inflater),
            DialogInfoBinding.inflate(inflater),
            DialogInitialBalanceBinding.inflate(inflater),
            DialogWaitingCreatePdfReportBinding.inflate(inflater),
            FragmentBinding.inflate(inflater),
            HomeFragmentBinding.inflate(inflater),
            InAppMessageDialogBinding.inflate(inflater),
            ItemHistoryBinding.inflate(inflater),
            ItemTutorialBinding.inflate(inflater),
            LoadStateItemBinding.inflate(inflater),
            ModelBioViewItemBinding.inflate(inflater),
            TransactionKeyboardBinding.inflate(inflater),
            ItemGeneralLoadingBinding.inflate(inflater),
            LayoutFilterSortSearchSmsFragmentBinding.inflate(inflater),
            LayoutProductDetailsFiltersBinding.inflate(inflater),
            PartnerWidgetBinding.inflate(inflater),
            ChequeWidgetBinding.inflate(inflater),
            TransactionTypeBinding.inflate(inflater),
            ItemSharedChequeBinding.inflate(inflater),
            ItemSharedPartnerBinding.inflate(inflater),
            SmsTransactionActionBinding.inflate(inflater),
            ReportFilterBinding.inflate(inflater, FrameLayout(inflater.context)),
        )
        for (binding in bindings) {
            for (field in binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) }) {
                assertNotNull("${binding.javaClass.simpleName}.${field.name}", field.get(binding))
            }
        }
    }
}
