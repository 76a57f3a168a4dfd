/*
 * A single no-argument function class that stands in for many different callbacks. The switch
 * value fixed at construction picks one branch. invoke casts the two captured values to that
 * branch's parameter types, forwards them to one helper and returns that helper's result. If a
 * captured value's runtime type does not match its branch, the cast throws ClassCastException only
 * when invoke runs, not when the instance is built.
 */
package unnamed

import android.content.Context
import android.graphics.Picture
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.ClickableAppBarItem
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.material3.internal.AnimatedShapeKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.FragmentActivity
import androidx.room.RoomSQLiteQuery
import coil3.ComponentRegistry
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeContentKt
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.list.presentation.components.ChequeDetailBottomSheetKt
import net.galrevo.booking.cheque.statusChange.presentation.changeChequeStatus.ChequeStatusBottomSheetKt
import net.galrevo.booking.compose.components.utils.CameraPermissionDialogKt
import net.galrevo.booking.core.presentation.AttachmentViewModel
import net.galrevo.booking.feature.bank_sms.data.repository.BankSmsRepositoryImpl
import net.galrevo.booking.feature.income_expense.archivedCategories.presentation.ArchivedIncomeExpenseCategoriesContentKt
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.feature.income_expense.categories.presentation.components.CreateIncomeExpenseCategoryBottomSheetKt
import net.galrevo.booking.feature.income_expense.records.presentation.create.CreateIncomeExpenseScreenKt
import net.galrevo.booking.feature.income_expense.records.presentation.create.viewmodel.CreateIncomeExpenseViewModel
import net.galrevo.booking.ui.create_bill_invoice.composable.add_new_product.AddNewProductComposableKt
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.CreateBillComposableKt
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceComposableKt
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.CreateBillViewModel
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.live_bill_bottom_sheet.BottomSheetMainSectionKt
import net.galrevo.booking.ui.view.compose.BankAccountsScreenKt
import net.galrevo.booking.ui.view.customView.AttachmentListView
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.ui.viewModel.ArchivedCustomerViewModel

/**
 * Switch values 0 to 27 select the numbered branches. Any other value, negative ones included,
 * falls to the final else branch.
 */
class SwitchFunction0(
    val switch: Int,
    val capturedArg0: Any?,
    val capturedArg1: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Branch numbers are positional. Renumbering a branch changes which helper every instance
        // built with that number will call.
        when (switch) {
            // Casts to parameterised types such as Function1 are unchecked after erasure. Only the
            // raw interface is verified here, so a wrongly typed function fails later inside the
            // callee.
            0 -> return AddEditChequeContentKt.dispatchAttachmentChange(
                capturedArg0 as Function1<Any?, Unit>,
                capturedArg1 as ChequeAttachment,
            )

            1 -> return AddNewProductComposableKt.isProductNameKnown(capturedArg0 as CreateInvoiceViewModel, capturedArg1 as StateHolder4)
            2 -> return AndroidTextContextMenuToolbarProvider.a(capturedArg0 as Ref.ObjectRef<Any?>, capturedArg1 as Function0<Any?>)
            // capturedArg1 is passed uncast here and in branch 20, so any value is accepted.
            3 -> return AnimateAsStateKt.a(capturedArg0 as EventChannel, capturedArg1)
            4 -> return AnimatedShapeKt.a(capturedArg0 as EventChannel, capturedArg1 as RoundedCornerShape)
            5 -> return ArchivedCustomerViewModel.createJumpingPagingSource(capturedArg0 as ArchivedCustomerQuery, capturedArg1 as ArchivedCustomerViewModel)
            6 -> return ArchivedIncomeExpenseCategoriesContentKt.clearCategoryFilter(capturedArg0 as Function1<IncomeExpenseCategoryType?, Unit>, capturedArg1 as ArchivedCategoryItem)
            7 -> return AttachmentListView.createBinding(capturedArg0 as Context, capturedArg1 as AttachmentListView)
            8 -> return BankAccountsScreenKt.onBankAccountClicked(capturedArg0 as Function1<BankAccountWithBalance?, Unit>, capturedArg1 as BankAccountWithBalance)
            9 -> return BankSmsRepositoryImpl.loadBankSms(capturedArg0 as BankSmsRepositoryImpl, capturedArg1 as BankSmsDaoParams)
            // Unlike the other branches, this one passes capturedArg1 first and capturedArg0
            // second. The TextFieldValue must therefore be stored in capturedArg0.
            10 -> return BasicTextFieldKt.r(capturedArg1 as ValueWithSetter<TextFieldValue?>, capturedArg0 as TextFieldValue)
            11 -> return BasicTextKt.s(capturedArg0 as TextLinkScope, capturedArg1 as AnnotatedString)
            // Branch 12 builds a paging source inline instead of delegating to a single helper.
            12 -> {
                val repository = capturedArg0 as BookingRepository
                val query = capturedArg1 as PagingQuery
                // The DAO comes from the repository's data source, and its database is passed on
                // to the paging source together with the DAO.
                val dao = repository.dataSource.dao
                // Converts the paging query through PathBuilder.toRawQuery, called on
                // RoomSQLiteQuery's companion. Only the SQL text is read from the result here.
                val rawQuery = PathBuilder.toRawQuery(RoomSQLiteQuery.Companion, query)
                val sql = rawQuery.sql
                // The new RawQuery pairs the SQL text with a SwitchFunction1 built on rawQuery
                // with selector 5, so rawQuery stays referenced after this branch returns.
                val boundQuery = RawQuery(sql, SwitchFunction1(rawQuery, 5))
                val database = dao.database
                // The table names are a fixed literal that is not derived from the SQL text. If
                // the query changes, this list has to be changed separately.
                val tables = arrayOf("Bill", "BankTransaction", "BankAccount")
                return RoomQueryPagingSource(boundQuery, dao, database, tables, 0)
            }
            13 -> return BottomSheetMainSectionKt.shareImage(capturedArg0 as Picture, capturedArg1 as Context)
            14 -> return CameraPermissionDialogKt.openAppSettings(capturedArg0 as Function0<Unit>, capturedArg1 as Context)
            15 -> return ChequeDetailBottomSheetKt.invokeWithStatus(capturedArg0 as Function1<ChequeStatus?, Unit>, capturedArg1 as ChequeDetailData)
            16 -> return ChequeStatusBottomSheetKt.invokeStatusSelected(capturedArg0 as Function1<ChequeStatus?, Unit>, capturedArg1 as ChequeStatus)
            17 -> return ClickableAppBarItem.c(capturedArg0 as ClickableAppBarItem, capturedArg1 as AppBarMenuState)
            18 -> return ComponentRegistry.Builder.d(capturedArg0 as ProviderFactory<*>, capturedArg1 as KClass<*>)
            19 -> return ComposerImpl.f(capturedArg0 as ComposerImpl, capturedArg1 as MovableStateReference)
            // Reads the owner's errorContext property and asks it for the stack trace of
            // capturedArg1, rather than calling a helper with both captures.
            20 -> return (capturedArg0 as ErrorContextOwner) .errorContext.stackTraceForValue(capturedArg1)
            21 -> return CreateBillComposableKt.onTwentySubscriptionConfirmed(capturedArg0 as CreateBillViewModel, capturedArg1 as FragmentActivity)
            22 -> return CreateIncomeExpenseCategoryBottomSheetKt.selectCategoryType(capturedArg0 as IncomeExpenseCategoryType, capturedArg1 as ValueWithSetter<IncomeExpenseCategoryType?>)
            23 -> return CreateIncomeExpenseScreenKt.resetLoadingState(capturedArg0 as CreateIncomeExpenseViewModel, capturedArg1 as AttachmentViewModel)
            24 -> return CreateInvoiceComposableKt.onInvoiceActivityCallback(capturedArg0 as CreateInvoiceViewModel, capturedArg1 as FragmentActivity)
            25 -> return CustomerFragment.onSmsRequestSent(capturedArg0 as CustomerFragment, capturedArg1 as SmsRequestResult)
            // Branches 26, 27 and else all go to the same class. They differ in the first capture
            // (EventChannel or CoroutineScope) and in the type of the second capture.
            26 -> return DefaultModalWideNavigationRailOverride.f(capturedArg0 as EventChannel, capturedArg1 as CollapsibleHolder)
            27 -> return DefaultModalWideNavigationRailOverride.g(capturedArg0 as CoroutineScope, capturedArg1 as CollapsibleHolder)
            else -> return DefaultModalWideNavigationRailOverride.e(capturedArg0 as CoroutineScope, capturedArg1 as Animatable<Float, AnimationVector1D>)
        }
    }

}
