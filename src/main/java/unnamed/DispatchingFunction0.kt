/*
 * Runs one zero-argument action against target, chosen by the type fixed at construction. Each
 * branch casts target to the class it expects. It then either forwards to a helper or builds a
 * value inline, such as an SQLite open helper, a memory cache, input-method objects or a serial
 * descriptor. Because type and target never change, every invoke on an instance repeats the same
 * branch and recomputes its result.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.material3.LabelKt
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import androidx.datastore.core.FileStorage
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.compose.LazyPagingItems
import androidx.sqlite.db.SupportSQLiteCompat
import androidx.window.embedding.ExtensionEmbeddingBackend

import coil3.memory.MemoryCache

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext

import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseViewModel
import net.galrevo.booking.feature.income_expense.categories.presentation.dispatchDismiss
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.retryLoading
import net.galrevo.booking.ui.catalog.fragments.FragmentCatalog
import net.galrevo.booking.ui.product_record.onSubmitClicked
import net.galrevo.booking.ui.product_record.viewmodel.EnterProductViewModel
import net.galrevo.booking.ui.product_record.viewmodel.ExitProductViewModel
import net.galrevo.booking.ui.sharedcheque.fragment.FragmentSharedChequesList
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersArchive
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersList
import net.galrevo.booking.ui.sharedpartner_compose.usecase.LiveBillListTransformedUseCase
import net.galrevo.booking.ui.view.customView.InvoiceItemsView
import net.galrevo.booking.ui.view.fragments.more.InvoiceSettingFragment
import net.galrevo.booking.ui.view.fragments.product.ProductsArchivedFragment

class DispatchingFunction0(
    private val target: Any?,
    private val type: Int,
) : Function0<Any?> {
    /**
     * target must be an instance of the class the chosen branch casts to, or invoke throws
     * ClassCastException. Any type other than 0 through 28, negatives included, falls to the last
     * branch.
     */
    override fun invoke(): Any? = when (type) {
        0 -> onSubmitClicked(target as EnterProductViewModel)
        1 -> onSubmitClicked(target as ExitProductViewModel)
        2 -> ExtensionEmbeddingBackend.a(target as ExtensionEmbeddingBackend)
        3 -> FileStorage.a(target as File)
        4 -> FragmentCatalog.onMyCatalogWidgetClick(target as FragmentCatalog)
        5 -> FragmentLiveBills.createBillsAdapter(target as FragmentLiveBills)
        6 -> FragmentSharedChequesList.createChequesAdapter(target as FragmentSharedChequesList)
        7 -> FragmentSharedPartnersArchive.createAdapterPartners(target as FragmentSharedPartnersArchive)
        8 -> FragmentSharedPartnersList.createLazyValue(target as FragmentSharedPartnersList)
        9 -> {
            // Each call creates a new helper and a new DatabaseHolder from the settings in source.
            val source = target as FrameworkOpenHelper
            val name = source.name
            // Only a named database with useNoBackupDirectory set is moved. For example, the name
            // app.db becomes the absolute path of app.db inside the no-backup files directory.
            // Otherwise the name goes through unchanged, null included.
            val cOpenHelper: SQLiteOpenHelper = if (name != null && source.useNoBackupDirectory) {
                DatabaseOpenHelper(
                    source.context,
                    File(SupportSQLiteCompat.Api21Impl.getNoBackupFilesDir(source.context), name).absolutePath,
                    DatabaseHolder(),
                    source.callback,
                    source.allowDataLoss,
                )
            } else {
                DatabaseOpenHelper(source.context, source.name, DatabaseHolder(), source.callback, source.allowDataLoss)
            }
            // The write-ahead-logging choice is applied to the new helper before it is returned,
            // so callers receive it already configured.
            cOpenHelper.setWriteAheadLoggingEnabled(source.writeAheadLoggingEnabled)
            cOpenHelper
        }
        10 ->
            when ((target as CameraFeature).featureType()) {
                FeatureTypeInternal.DYNAMIC_RANGE -> 0
                FeatureTypeInternal.IMAGE_FORMAT -> 3
                FeatureTypeInternal.FPS_RANGE -> 1
                FeatureTypeInternal.VIDEO_STABILIZATION -> 2
            }
        11 -> {
            val config = target as coil3.a_2
            // A new MemoryCache is built on every call; nothing here keeps or reuses it.
            MemoryCache.Builder()
                .maxSizePercent(config.a)
                .build()
        }
        12 -> dispatchDismiss(target as IncomeExpenseViewModel)
        13 -> retryLoading(target as LazyPagingItems<*>)
        // The provider's view must be a View, and the manager is looked up through that view's
        // context.
        14 ->
            ((target as InputMethodManagerProvider).view as View)
                .context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        15 -> InvoiceItemsView.createLazyValue(target as InvoiceItemsView)
        16 -> InvoiceSettingFragment.createLazyValue(target as InvoiceSettingFragment)
        17 -> LabelKt.b(target as Ref.ObjectRef<*>)
        // Passing false for fullEditor asks for a basic connection rather than a full text editor
        // bound to the view.
        18 -> BaseInputConnection(
            (target as InputConnectionProvider).view,
            false,
        )
        19 -> LiveBillListTransformedUseCase.getLiveBillsPagingSource(target as LiveBillListTransformedUseCase)
        20 -> ModalWideNavigationRailState.b(target as ModalWideNavigationRailState)
        21 -> MouseWheelScrollingLogic.b(target as WheelScrollState)
        // dispose returns nothing, so this branch returns Unit explicitly as its result.
        22 -> {
            (target as DisposableResource).dispose()
            Unit
        }
        23 -> NavBackStackEntry.a(target as NavBackStackEntry)
        24 -> NavHostFragment.h(target as NavHostFragment)
        25 -> (target as DiskCacheProvider).diskCache
        26 -> (target as androidx.room.coroutines.i).c.open((target as androidx.room.coroutines.i).d)
        27 -> {
            val serializer = target as PolymorphicBaseSerializer
            // Describes an open polymorphic value under a fixed serial name, filling its elements
            // through DispatchingFunction1 variant 25 on the same serializer. withContext ties the
            // descriptor to baseClass, so descriptors built for different base classes stay
            // distinct.
            buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                OpenPolymorphicKind.INSTANCE,
                builder = DispatchingFunction1(serializer, 25),
            ).withContext(serializer.baseClass)
        }
        28 -> PreviewAnimationClock.i(target as PreviewAnimationClock)
        else -> ProductsArchivedFragment.createLazyValue(target as ProductsArchivedFragment)
    }
}
