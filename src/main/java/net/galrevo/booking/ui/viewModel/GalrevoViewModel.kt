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

import unnamed.AppUpdateStatus
import unnamed.OnBoardingState
import unnamed.PathBuilder
import unnamed.SharedPreferenceLiveData
import unnamed.UiAppUpdateState
import unnamed.ViewModelBase
import androidx.lifecycle.MutableLiveData as Mutex

class GalrevoViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val appRepository: AppRepository,
    private val bookRepository: BookRepository,
    val sharedPreferences: SharedPreferences,
    val apiRepository: ApiRepository,
    val appUpdateManager: AppUpdateManager,
    private val errorResponseHandlerBuilder: PromptDialogHolder
) : ViewModelBase() {

  private val _onBoardingState = MutableStateFlow(OnBoardingState(false))
    val onBoardingState = _onBoardingState.asStateFlow()

    val responseLogOutLiveData: Mutex = Mutex()

    /**
     * Runs once per view model instance, off the main thread.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            runCase()
        }
    }


    fun getErrorBuilder() = errorResponseHandlerBuilder


    private fun getActiveBookId(): Flow<String?> {
        return SharedPreferenceLiveData(
            sharedPreferences,
            "active_book", PathBuilder.newDefaultKey<String>()
        )
            .asFlow()
    }


    /**
     * flatMapLatest drops the previous book's currency watch and load whenever the active id
     * changes.
     */
    fun getActiveBook(context: Context) =
        getActiveBookId().flatMapLatest { bookId ->
            if (bookId == null) {
                // When there is no active book id, this emits null instead of loading anything.
                flowOf(null)
            } else {
                val bookidFlow = flowOf(bookId)
                // Currency is stored per book in the "book_currency" file under the book id, so
                // switching books switches the watched key.
                val bookCurrencyFlow = SharedPreferenceLiveData<String>(
                    context.getSharedPreferences(
                        "book_currency",
                        Context.MODE_PRIVATE
                    ),
                    bookId,
                    false
                ).asFlow()
                // Only the currency reaches loadActiveBook, and a null currency becomes an empty
                // string.
                bookidFlow.combine(bookCurrencyFlow) { _, currency ->
                    currency.orEmpty()


                }
                    .flatMapLatest { string ->
                        bookRepository
                            .loadActiveBook(string)
                    }
            }
        }

    /**
     * Holds null until allBooksFlow first emits. Upstream stays subscribed for 5 s after the last
     * collector leaves.
     */
    val booksListState = bookRepository.allBooksFlow
        .stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5000), null
        )


    var updateSubscriptionCompletion = Mutex("")
    /**
     * from defaults to getTAG() and is passed on to runCase.
     */
    fun updateSubscription(from: String = getTAG()) = viewModelScope.launch(Dispatchers.IO) {
        runCase(from)
    }


    fun logOut() = viewModelScope.launch(Dispatchers.IO)
    {
        runCase()
    }

    fun updateLocalProfileInBackground() {
        viewModelScope.launch(Dispatchers.IO) {
            runCase()
        }
    }






    suspend fun getUserProfileById(userId: String) =
        appRepository.getUserProfileAndStoryCountById(
            userId
        )



    fun getRemoteConfig() {
        viewModelScope.launch(DevelopMentUtils.IODispatcher) {
            runCase()
        }
    }

    fun sendFcmId(fcmId: String) = viewModelScope.launch(Dispatchers.IO)
    {
       runCase(fcmId)
    }


    fun getSmsTemplateAndSaveToPref() = viewModelScope.launch(Dispatchers.IO) {
        runCase()
    }


    fun setShowOnboardingDialog(value: Boolean) {
        _onBoardingState.update {
            OnBoardingState(value)
        }

    }

     /**
      * Suspends the caller until the work is done, unlike the launch-based calls that return
      * immediately.
      */
     suspend fun setTheOnlyBookAsActiveBook() {
        withContext(Dispatchers.IO) {
            runCase()
        }
    }

    /**
     * Each call builds a new StateFlow. The initial message matches InitializingState, so nothing
     * changes visibly when upstream starts.
     */
    fun uiAppUpdateState(): StateFlow<UiAppUpdateState> {
        return appUpdateManager.appState.map {
            // A when used as an expression without else must cover every AppUpdateStatus subtype,
            // so a new subtype will not compile until it is mapped here.
            when (it) {
                is AppUpdateStatus.InitializingState -> {
                    UiAppUpdateState(message = "Initializing...")
                }

                is AppUpdateStatus.UpToDate -> {
                    UiAppUpdateState(message = "App is up to date.")
                }

                is AppUpdateStatus.MessageState -> {
                    UiAppUpdateState(message = it.message)
                }

                is AppUpdateStatus.NeedUpdateState -> {
                    UiAppUpdateState(it, it)
                }

                is AppUpdateStatus.FailedState -> {
                    UiAppUpdateState(it)
                }


                is AppUpdateStatus.InstallReady -> UiAppUpdateState(it, it)
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiAppUpdateState(message = "Initializing..."))

    }
}
