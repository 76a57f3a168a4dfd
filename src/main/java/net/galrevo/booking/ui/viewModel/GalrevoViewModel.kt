/*
 * Holds the booking app's screen state as flows and LiveData, and starts background work in
 * viewModelScope on IO dispatchers. The active book comes from the "active_book" preference. Each
 * change of that id restarts both the per-book currency watch and the book load through
 * flatMapLatest. Logout, subscription, profile, remote config and template work run in coroutines
 * that end when the view model is cleared. Most of them pass a numeric code to runSuspendLambda or
 * SubscriptionUpdateCoroutine. The init block starts one such call as soon as the view model is
 * constructed. Shared state flows stop their upstream five seconds after the last collector
 * leaves.
 */
package net.galrevo.booking.ui.viewModel

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.AppUpdateManager
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.vo.AppRepository

import unnamed.ApiResult
import unnamed.AvailableUpdates
import unnamed.DefaultPlaceholder
import unnamed.InitializingState
import unnamed.MessageState
import unnamed.NeedUpdateState
import unnamed.OnBoardingState
import org.bson.types.ObjectId
import unnamed.SharedPreferenceLiveData
import unnamed.SubscriptionUpdateCoroutine
import unnamed.UiAppUpdateState
import unnamed.UpToDate
import unnamed.ViewModelBase
import unnamed.runSuspendLambda
import androidx.lifecycle.MutableLiveData as Mutex

class GalrevoViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val appRepository: AppRepository,
    val bookRepository: BookRepository,
    val sharedPreferences: SharedPreferences,
    val apiRepository: ApiRepository,
    val appUpdateManager: AppUpdateManager,
    private val errorResponseHandlerBuilder: PromptDialogHolder
) : ViewModelBase() {

  /**
   * Starts as false and changes only through setShowOnboardingDialog. Callers get a read-only
   * view.
   */
  private val _onBoardingState = MutableStateFlow(OnBoardingState(false))
    val onBoardingState = _onBoardingState.asStateFlow()

    /**
     * Mutex is an import alias of MutableLiveData, not a lock. This holds the latest logout state
     * for observers.
     */
    val responseLogOutLiveData: Mutex<ApiResult<Any?>> = Mutex()

    init {
        // Launched during construction, so this work begins before any screen subscribes. It is
        // cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            runSuspendLambda(0)
        }
    }


    fun getErrorBuilder() = errorResponseHandlerBuilder


    /**
     * Wraps the "active_book" preference, default null, as a flow that is turned into the active
     * book by getActiveBook.
     */
    private fun getActiveBookId(): Flow<String?> {
        return SharedPreferenceLiveData<String?>(
            sharedPreferences,
            "active_book", null
        )
            .asFlow()
    }


    /**
     * The context argument, not the injected one, opens the "book_currency" file. When the id
     * changes, for example from "A" to "B", the watch on key "A" and the load of book A are
     * cancelled and restarted for "B".
     */
    fun getActiveBook(context: Context) =
        getActiveBookId().flatMapLatest { bookId ->
            if (bookId == null) {
                // No active book gives one null and no repository call.
                flowOf(null)
            } else {
                val bookidFlow = flowOf(bookId)
                // The currency flag is stored per book in the "book_currency" file under the book
                // id, so switching books switches the watched key.
                val bookCurrencyFlow = SharedPreferenceLiveData<Boolean>(
                    context.getSharedPreferences(
                        "book_currency",
                        Context.MODE_PRIVATE
                    ),
                    bookId,
                    false
                ).asFlow()
                // A currency change reloads the book; only the book id reaches loadActiveBook.
                bookidFlow.combine(bookCurrencyFlow) { id, _ ->
                    id


                }
                    .flatMapLatest { string ->
                        bookRepository
                            .loadActiveBook(string)
                    }
            }
        }

    /**
     * Null is the initial value, so collectors can tell "nothing emitted yet" apart from the
     * repository's own values.
     */
    val booksListState = bookRepository.getAllBooksFlow()
        .stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5000), null
        )


    /**
     * Another MutableLiveData through the alias, starting with an empty string. Being a var, the
     * holder itself can be replaced.
     */
    var updateSubscriptionCompletion = Mutex("")
    /**
     * from defaults to getTAG() and is passed on to the subscription update.
     */
    fun updateSubscription(from: String = getTAG()) = viewModelScope.launch(Dispatchers.IO) {
        // Code 1 selects the subscription update. This view model and the from tag go along with
        // it.
        SubscriptionUpdateCoroutine(1, this@GalrevoViewModel, from).run()
    }


    fun logOut() = viewModelScope.launch(Dispatchers.IO)
    {
        // The placeholder is posted before the repository call, so observers can show a pending
        // state while logout runs.
        responseLogOutLiveData.postValue(DefaultPlaceholder())
        responseLogOutLiveData.postValue(appRepository.logoutFromApp())
    }

    fun updateLocalProfileInBackground() {
        viewModelScope.launch(Dispatchers.IO) {
            runSuspendLambda(4)
        }
    }






    /**
     * Runs in the caller's coroutine context, with no dispatcher switch here.
     */
    suspend fun getUserProfileById(userId: String) =
        appRepository.getUserProfileAndStoryCountById(
            userId
        )



    fun getRemoteConfig() {
        // Runs on DevelopMentUtils.IODispatcher instead of Dispatchers.IO, unlike the other
        // launches.
        viewModelScope.launch(DevelopMentUtils.IODispatcher) {
            runSuspendLambda(1)
        }
    }

    fun sendFcmId(fcmId: String) = viewModelScope.launch(Dispatchers.IO)
    {
       // Code 0 with the FCM id as the third argument, through the same coroutine type as
       // updateSubscription.
       SubscriptionUpdateCoroutine(0, this@GalrevoViewModel, fcmId).run()
    }


    fun getSmsTemplateAndSaveToPref() = viewModelScope.launch(Dispatchers.IO) {
        runSuspendLambda(2)
    }


    fun setShowOnboardingDialog(value: Boolean) {
        // Replaces the whole state, whatever the previous value was.
        _onBoardingState.update {
            OnBoardingState(value)
        }

    }

     /**
      * Suspends the caller until the work on IO finishes, unlike the fire-and-forget launches.
      */
     suspend fun setTheOnlyBookAsActiveBook() {
        withContext(Dispatchers.IO) {
            runSuspendLambda(3)
        }
    }

    /**
     * Each call builds a new StateFlow with its own upstream collection, so callers should keep
     * the returned instance. The initial value matches the InitializingState message.
     */
    fun uiAppUpdateState(): StateFlow<UiAppUpdateState> {
        return appUpdateManager.appState.map {
            // UpdateState is an open Java class, so the when ends in an else for ForceUpdateState
            // and any later subtype.
            when (it) {
                is InitializingState -> {
                    UiAppUpdateState(message = "Initializing...")
                }

                is UpToDate -> {
                    UiAppUpdateState(message = "App is up to date.")
                }

                is MessageState -> {
                    UiAppUpdateState(message = it.message)
                }

                is NeedUpdateState -> {
                    // The same NeedUpdateState object fills both constructor arguments, as does
                    // AvailableUpdates below.
                    UiAppUpdateState(it, it)
                }

                is AvailableUpdates -> UiAppUpdateState(it, it)

                else -> {
                    UiAppUpdateState(it)
                }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiAppUpdateState(message = "Initializing..."))

    }
}
