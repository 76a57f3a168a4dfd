/*
 * A single class implements many unrelated listener interfaces, and each instance serves whichever
 * one its creator needs by casting its one callback object to the expected type. Constructors set
 * kind and callback. Methods that cover several cases, such as onAction, onSelected and
 * onApplyWindowInsets, pick their case from kind. Some constructors build the callback themselves:
 * a composite protobuf message info factory, an AtomicLong counter, or a codec's video
 * capabilities. Calling a method whose cast does not match the stored callback throws
 * ClassCastException.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaCodecInfo
import android.os.Handler
import android.os.SystemClock
import android.util.Range
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.camera.core.Logger
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import androidx.room.util.performSuspending
import com.google.android.material.appbar.AppBarLayout
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.ui.view.dialog.BottomSheetCitySelector
import net.galrevo.booking.ui.view.dialog.BottomSheetProvinceSelector
import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill
import net.galrevo.booking.ui.view.dialog.BottomSheetViewProductRecordDetail
import net.galrevo.booking.ui.view.dialog.BottomSheetViewReminder
import net.galrevo.booking.ui.view.dialog.BottomSheetViewTransaction
import net.galrevo.booking.ui.view.dialog.BottomsheetSimilarPartners
import net.galrevo.booking.ui.view.fragments.bill.BillsListViewModel
import net.galrevo.booking.ui.view.fragments.book.BookArchivedPartnersFragment
import net.galrevo.booking.ui.viewModel.ViewModelBookArchived
import net.galrevo.booking.utilModule.general.visible

@Suppress("UNCHECKED_CAST")
class DelegatingCallbacks :
    FilterSortListener,
    MenuCallback,
    WindowInsetsListener,
    ResultCallback,
    SimilarPartnersLoader,
    SymmetricCheck,
    VideoSizeSupport,
    ConfirmAction,
    FutureListener,
    ImageTransition,
    ImageTransitionFactory,
    SyncListener,
    CounterSource,
    BitrateRangeSource,
    DialogAction,
    ListUpdateListener,
    MenuItemHoverListener,
    SelectionSink {

    /**
     * Fixed at construction and read by the methods that have several branches; a value that no
     * branch names falls to that method's else case.
     */
    @JvmField
    val kind: Int

    /**
     * The one object every method casts and delegates to; the type it must have depends on which
     * interface method is called.
     */
    @JvmField
    var callback: Any? = null

    constructor(kind: Int) {
        this.kind = kind

        // Kind 1 builds the datastore factory pair, 9 builds a fresh counter, 7 leaves callback
        // null, and every other kind builds the protobuf factory pair.
        when (kind) {
            1 -> {
                // The descriptor factory is looked up by reflection; any Exception, such as the
                // class being absent, falls back to the shared empty factory.
                val descriptorFactory: DatastoreMessageInfoFactory = try {
                    Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance")
                        .invoke(null) as DatastoreMessageInfoFactory
                } catch (e: Exception) {
                    EMPTY_DATASTORE_FACTORY
                }
                val composite = CompositeDatastoreInfoFactory()
                // DEFAULT is placed first in the array, ahead of the reflected or empty factory.
                composite.factories = arrayOf<DatastoreMessageInfoFactory>(DatastoreInfoFactory.DEFAULT, descriptorFactory)
                callback = composite
            }

            7 -> {}
            9 -> callback = AtomicLong()
            else -> {
                val descriptorFactory: ProtoMessageInfoFactory = try {
                    Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance")
                        .invoke(null) as ProtoMessageInfoFactory
                } catch (e: Exception) {
                    EMPTY_FACTORY
                }
                val composite = CompositeProtoInfoFactory()
                // The same layout as the datastore branch, with DEFAULT first and the reflected or
                // empty protobuf factory second.
                composite.factories = arrayOf<ProtoMessageInfoFactory>(ProtoInfoFactory.DEFAULT, descriptorFactory)
                callback = composite
            }
        }
    }

    constructor(callback: Any?, kind: Int) {
        this.kind = kind
        this.callback = callback
    }

    constructor(kind: Int, callback0: Any?, callback1: Any?) {
        this.kind = kind
        callback = callback1
    }

    @Throws(CodecQueryException::class)
    constructor(info: MediaCodecInfo, mime: String) {
        kind = 2
        // An unsupported mime, or a null capabilities result caught by requireNonNull, is rethrown
        // as a CodecQueryException that names the mime.
        val caps = try {
            val capabilities = info.getCapabilitiesForType(mime)
            Objects.requireNonNull(capabilities)
            capabilities
        } catch (e: RuntimeException) {
            throw CodecQueryException("Unable to get CodecCapabilities for mime: " + mime, e)
        }
        val videoCapabilities = caps.videoCapabilities
        // This check sits outside the try, so a codec with no video capabilities, such as an audio
        // codec, throws NullPointerException rather than CodecQueryException.
        Objects.requireNonNull(videoCapabilities)
        this.callback = videoCapabilities
    }

    private fun idleHook() {}

    private fun emptyHook() {}

    private fun blankHook() {}

    private fun voidHook() {}

    /**
     * The pair is expected to hold filters first and sorts second; if either half is not a List, a
     * ClassCastException is thrown before the view model is touched.
     */
    override fun onFiltersChanged(query: Pair<*, *>) {
        val fragment = callback as BookArchivedPartnersFragment
        val archived: ViewModelBookArchived = fragment.viewModel
        val newFilters = query.first as List<*>
        val newSorts = query.second as List<*>
        archived.setCurrentFilterAndSort(newFilters, newSorts)
        fragment.TAG
        newFilters.size
        newSorts.size
        newSorts.firstOrNull().toString()
    }

    /**
     * Wraps the result and submits it to the pending request's executor, replacing pending.current
     * with the new Future; the earlier Future is not cancelled here.
     */
    override fun onResult(value: RequestResult) {
        val pending = callback as PendingRequest
        val executor = pending.executor
        val wrapper = ResultWrapper(26, false)
        wrapper.value = value
        pending.current = executor.submit(wrapper)
    }

    /**
     * Runs the lookup on the sheet's lifecycle scope, so it is cancelled when that lifecycle is
     * destroyed; sheet.handler is added to the Main dispatcher's context.
     */
    override fun loadSimilarPartners(query: String) {
        val sheet = callback as BottomsheetSimilarPartners
        sheet.lifecycle.coroutineScope.launch(
            Dispatchers.Main + sheet.handler,
            block = SheetCoroutineBlock(sheet, query, null, 11) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun isSymmetric(): Boolean {
        return true
    }

    /**
     * Turns the loaded Bitmap into a BitmapDrawable, using the resources reached through target,
     * and then lets the wrapped transition decide; its boolean is returned unchanged.
     */
    override fun onResourceReady(result: Any, target: com.bumptech.glide.request.target.c): Boolean {
        val resources: Resources = target.c.resources
        val drawable = BitmapDrawable(resources, result as Bitmap)
        return (callback as ImageTransition).onResourceReady(drawable, target)
    }

    /**
     * Wraps the factory's listener in a kind 12 instance, so a loaded Bitmap reaches that listener
     * as a drawable through onResourceReady.
     */
    override fun wrapListener(dataSource: ImageDataSource, isFirstResource: Boolean): ImageTransition {
        val wrapped = (callback as DrawableTransitionFactory).wrapListener(dataSource, isFirstResource)
        return DelegatingCallbacks(12, this, wrapped)
    }

    /**
     * Both sizes go straight to isSizeSupported on the stored video capabilities.
     */
    override fun connects(i1: Int, i2: Int): Boolean {
        return (callback as MediaCodecInfo.VideoCapabilities).isSizeSupported(i1, i2)
    }

    /**
     * A menu other than the one d returns for the presenter is treated as a submenu: its item id
     * is stored in K and the open is forwarded to the presenter's callback. Returns false when the
     * menu matches or when no callback is set.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val presenter = callback as androidx.appcompat.widget.f
        if (menu !== androidx.appcompat.widget.f.d(presenter)) {
            presenter.K = (menu as SubMenuBuilder).item.itemId
            val presenterCallback = presenter.callback
            if (presenterCallback != null) {
                return presenterCallback.onOpenSubMenu(menu)
            }
        }
        return false
    }

    /**
     * Dispatches on kind: 20 deletes the shown bill, 21 and 22 start background work on the IO
     * dispatcher, and any other kind starts work for a transaction sheet on its view lifecycle
     * scope.
     */
    override fun onAction() {
        when (kind) {
            20 -> {
                val bottomSheet = callback as BottomSheetViewBill

                bottomSheet.run {
                    lazyViewModel.deleteBill(bill.metadata.id)
                }
            }

            21 -> {
                val bottomSheet = callback as BottomSheetViewProductRecordDetail

                bottomSheet.run {
                    val recordViewModel = viewModel
                    val id = productRecord.item.id
                    // Launched on the view model's scope, so the work outlives the sheet but stops
                    // when the view model is cleared.
                    recordViewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = ViewModelCoroutineBlock(recordViewModel, id, null, 10) as suspend CoroutineScope.() -> Unit
                    )
                }
            }

            22 -> {
                val bottomSheet = callback as BottomSheetViewReminder

                bottomSheet.run {
                    // With no reminder the action does nothing; otherwise the progress bar is
                    // shown before the IO work is launched.
                    reminder?.let {
                        binding.progressBar.visible()
                        lifecycle
                            .coroutineScope
                            .launch(
                                Dispatchers.IO,
                                block = SheetCoroutineBlock(this, it, null, 10) as suspend CoroutineScope.() -> Unit
                            )
                    }
                }
            }

            else -> {
                val bottomSheet = callback as BottomSheetViewTransaction

                bottomSheet.run {
                    // Uses the view lifecycle rather than the fragment's, so the job is cancelled
                    // when the sheet's view is destroyed.
                    viewLifecycleOwner
                        .lifecycleScope
                        .launch(block = FragmentCoroutineBlock(7, this, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }

    /**
     * Reads the bitrate range from the capabilities stored by the MediaCodecInfo constructor.
     */
    override fun getRange(): Range<Int> {
        return (callback as MediaCodecInfo.VideoCapabilities).bitrateRange
    }

    /**
     * Adds one atomically to the kind 9 counter, so concurrent calls are each counted; value reads
     * the total.
     */
    override fun reset() {
        (callback as AtomicLong).getAndAdd(1L)
    }

    /**
     * Reaches the DAO through the view model's repository, converts the query to a raw query, and
     * runs InvNoteQueryBlock on the DAO's database with that SQL, suspending until it returns.
     */
    suspend fun loadInvoiceNotes(query: BillQuery): Any? {
        val dao = (callback as BillsListViewModel).billInvNoteRepository.localDataSource.dao
        val rawQuery = RoomSQLiteQuery.toRawQuery(query)
        val sql = rawQuery.sql
        return performSuspending(dao.database, true, false, InvNoteQueryBlock(sql, rawQuery, dao, 0))
    }

    /**
     * Kind 15 treats item as a City and any other kind as a Province; the listener is optional,
     * but the sheet is dismissed either way.
     */
    fun onSelected(item: Any) {
        when (kind) {
            15 -> {
                val city = item as City
                val bottomSheet = callback as BottomSheetCitySelector

                bottomSheet.run {
                    listener?.onItemSelected(city)
                    dismiss()
                }
            }

            else -> {
                val province = item as Province
                val bottomSheet = callback as BottomSheetProvinceSelector

                bottomSheet.run {
                    listener?.onItemSelected(province)
                    dismiss()
                }
            }
        }
    }

    /**
     * Kind 8 tracks insets for an AppBarLayout and every other kind for Sheet; both return the
     * insets unchanged, so views further down still receive them.
     */
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        when (kind) {
            8 -> {
                val appBar = callback as AppBarLayout

                appBar.run {
                    // Insets are kept only when the bar fits system windows; otherwise null is
                    // stored, so toggling that flag also counts as a change.
                    val newInsets: WindowInsetsCompat? = if (ViewCompat.getFitsSystemWindows(this)) {
                        insets
                    } else {
                        null
                    }
                    // Work runs only on a change: when fitsSystemWindows is false and lastInsets
                    // is already null, nothing is redrawn or laid out again.
                    if (lastInsets != newInsets) {
                        lastInsets = newInsets

                        val hasTopPaddingInset = statusBarForeground != null && topInset > 0

                        // Drawing is switched on only when there is a status bar foreground to
                        // paint and a top inset above zero; for example, a topInset of 0 keeps
                        // willNotDraw true.
                        setWillNotDraw(!hasTopPaddingInset)

                        requestLayout()
                    }
                }
                return insets
            }

            else -> {
                val dialog = callback as Sheet

                dialog.run {
                    val prior = edgeToEdge
                    // The previous EdgeToEdge callback is removed first, so repeated inset passes
                    // do not stack callbacks on the behavior.
                    if (prior != null) {
                        behavior.callbacks.remove(prior)
                    }

                    val created = EdgeToEdge(bottomSheet, insets)
                    edgeToEdge = created
                    created.apply(window)
                    behavior.addCallback(created)
                }
                return insets
            }
        }
    }

    /**
     * Forwards the range change, with its payload unchanged, to callback; onInserted, onMoved and
     * onRemoved do the same for their counterparts.
     */
    override fun onChanged(
        position: Int,
        count: Int,
        payload: Any?
    ) {
        (callback as androidx.recyclerview.widget.i).notifyItemRangeChanged(
            position,
            count,
            payload
        )
    }

    /**
     * Closing a submenu first closes its root menu without closing all menus, and then the
     * presenter's callback, if there is one, is told.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (menu is SubMenuBuilder) {
            menu.rootMenu.close(false)
        }
        val presenterCallback = (callback as androidx.appcompat.widget.f).callback
        if (presenterCallback != null) {
            presenterCallback.onCloseMenu(menu, allMenusAreClosing)
        }
    }

    /**
     * Holds session.a as a lock while handling the failure: d.p() always runs, but only a failure
     * that is not a cancellation, with j's ordinal at 4, 5 or 6, is logged as a warning and
     * followed by e().
     */
    override fun onFailure(e: Throwable) {
        val session = callback as androidx.camera.camera2.internal.p
        synchronized(session.a) {
            session.d.p()

            val ordinal = session.j.ordinal
            if ((ordinal == 4 || ordinal == 5 || ordinal == 6) && e !is CancellationException) {
                Logger.w(
                    "CaptureSession",
                    "Opening session with fail " + session.j,
                    e
                )
                session.e()
            }
        }
    }

    override fun onInserted(
        position: Int,
        count: Int
    ) {
        (callback as androidx.recyclerview.widget.i).notifyItemRangeInserted(
            position,
            count
        )
    }

    /**
     * Clears every pending post, finds the hovered menu's index among the items by identity, and
     * schedules DeferredMenuAction 200 ms later with the next item, if any. A menu that is not in
     * the list schedules nothing.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val flyout = callback as Bar
        val handler: Handler = flyout.handler
        handler.removeCallbacksAndMessages(null)
        val items = flyout.items
        var menuIndex = -1
        for (i in items.indices) {
            if (menu === (items[i] as BarItem).menu) {
                menuIndex = i
                break
            }
        }
        if (menuIndex == -1) {
            return
        }

        // For example, with three items and the menu at index 2, nextIndex is 3, so nextItem stays
        // null.
        val nextIndex = menuIndex + 1
        var nextItem: BarItem? = null
        if (nextIndex < items.size) {
            nextItem = items[nextIndex] as BarItem
        }

        val uptimeMillis = SystemClock.uptimeMillis()
        // The menu serves as the post's token, so onItemHoverExit can cancel just this action by
        // removing the posts for that menu.
        handler.postAtTime(
            DeferredMenuAction(this, nextItem, item, menu, 1),
            menu,
            uptimeMillis + 200L
        )
    }

    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (callback as Bar).handler.removeCallbacksAndMessages(menu)
    }

    override fun onMoved(
        fromPosition: Int,
        toPosition: Int
    ) {
        (callback as androidx.recyclerview.widget.i).notifyItemMoved(
            fromPosition,
            toPosition
        )
    }

    override fun onRemoved(
        position: Int,
        count: Int
    ) {
        (callback as androidx.recyclerview.widget.i).notifyItemRangeRemoved(
            position,
            count
        )
    }

    override fun onSuccess(result: Any?) {
    }

    override fun onSync() {
    }

    /**
     * Reads the counter that reset increments.
     */
    override fun value(): Long {
        return (callback as AtomicLong).get()
    }

    companion object {
        /**
         * This and EMPTY_DATASTORE_FACTORY are the fallbacks used when the reflective descriptor
         * factory lookup fails.
         */
        @JvmField
        val EMPTY_FACTORY = ProtoInfoFactory(1)

        @JvmField
        val EMPTY_DATASTORE_FACTORY = DatastoreInfoFactory(1)

        @JvmField
        val DEFAULT_MARKER = DefaultMarker()
    }
}
