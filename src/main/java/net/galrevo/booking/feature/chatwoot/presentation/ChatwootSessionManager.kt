package net.galrevo.booking.feature.chatwoot.presentation

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.feature.chatwoot.domain.model.ChatwootSettings
import unnamed.ChatwootConfigStore
import unnamed.ChatwootRepository
import unnamed.ReportCategory

/**
 * Holds the Chatwoot session of the app: the settings the widget opens with, the contact the
 * repository connects, and the unread count it reports.
 */
@Singleton
class ChatwootSessionManager @Inject constructor(
    val repository: ChatwootRepository,
    private val configStore: ChatwootConfigStore,
    private val gson: Gson,
    val sentryReporter: ChatwootSentryReporter
) {
    var settings: ChatwootSettings = ChatwootSettings()

    /** Called on the main thread with each new unread count. */
    var unreadListener: ((Int) -> Unit)? = null

    private val _unreadCount = MutableStateFlow(0)
    val unreadCount: StateFlow<Int> = _unreadCount.asStateFlow()

    val conversationToken: String?
        get() = repository.getConversationToken()

    /**
     * Collects the unread count for as long as owner lives, and reconnects a contact stored
     * earlier.
     */
    fun start(owner: LifecycleOwner) {
        owner.lifecycleScope.launch(Dispatchers.IO) { repository.getUnreadCount().collect { notifyUnread(it) } }
        owner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                repository.initialize(null)
            } catch (throwable: Throwable) {
                sentryReporter.reportBlocking(ReportCategory.SESSION_INITIALIZATION, throwable, settings, conversationToken)
            }
        }
    }

    fun stop() {
        unreadListener = null
        repository.stop()
    }

    /** On logout: stops, and forgets the settings and the unread count. */
    fun reset() {
        stop()
        settings = ChatwootSettings()
        _unreadCount.value = 0
    }

    suspend fun notifyUnread(count: Int) {
        _unreadCount.value = count
        withContext(Dispatchers.Main) { unreadListener?.invoke(count) }
    }

    /**
     * Connects the contact for settings; fails with the repository's error, which is reported.
     */
    suspend fun initialize(settings: ChatwootSettings) {
        this.settings = settings
        val deferred = CompletableDeferred<Unit>()
        try {
            repository.initialize(settings)
            deferred.complete(Unit)
        } catch (throwable: Throwable) {
            handleInitFailure(throwable, deferred)
        }
        deferred.await()
    }

    fun handleInitFailure(throwable: Throwable, deferred: CompletableDeferred<Unit>) {
        sentryReporter.reportBlocking(
            ReportCategory.SESSION_INITIALIZATION,
            throwable,
            settings,
            repository.getConversationToken()
        )
        deferred.completeExceptionally(throwable)
    }

    fun buildWidgetUrl(): String {
        val builder = Uri.parse(settings.baseUrl).buildUpon()
            .appendPath("widget")
            .appendQueryParameter("website_token", settings.websiteToken)
            .appendQueryParameter("locale", settings.locale)
        conversationToken?.let { builder.appendQueryParameter("cw_conversation", it) }
        return builder.build().toString()
    }

    /**
     * The config-set message the page gets once loaded, with the "chatwoot-widget:" prefix the
     * widget listens for.
     */
    fun initialWidgetConfigMessage(): String = "chatwoot-widget:" + gson.toJson(
        mapOf(
            "event" to "config-set",
            "locale" to settings.locale,
            "type" to settings.type,
            "hideMessageBubble" to settings.hideMessageBubble,
            "enableEndConversation" to settings.enableEndConversation
        )
    )

    fun markMessagesAsSeen() {
        repository.markMessagesAsSeen()
    }
}
