/*
 * Reports Chatwoot failures to Sentry as error events carrying app and configuration context.
 * reportBlocking hands work to a scope owned by this singleton, which builds a context map through
 * snapshot, tags the event with the feature and failure point, and copies each map entry in as an
 * extra before capturing. snapshot reads the enabled flag and WebView availability from the
 * injected stores and adds settings fields only when settings are given.
 */
package net.galrevo.booking.feature.chatwoot.presentation

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.feature.chatwoot.domain.model.ChatwootSettings
import unnamed.ChatwootConfigStore
import unnamed.ChatwootPreferences
import unnamed.ReportCategory

@Singleton
class ChatwootSentryReporter @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val chatwootTokenStore: ChatwootConfigStore,
    private val webViewAvailability: ChatwootPreferences
) {

    /**
     * Runs on the IO dispatcher and belongs to the singleton, so launched reports are not tied to
     * any caller's lifecycle.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Returns as soon as the coroutine is launched; the snapshot and capture happen afterwards.
     */
    fun reportBlocking(
        failurePoint: ReportCategory,
        throwable: Throwable,
        settings: ChatwootSettings? = null,
        conversationToken: String? = null,
        extras: Map<String, String?> = emptyMap()
    ) {
        coroutineScope.launch {
            // Inside this block, context refers to the snapshot map and hides the injected
            // Context.
            val context = snapshot(settings, conversationToken, extras)
            val event = SentryEvent(throwable)
            event.level = SentryLevel.ERROR
            event.message = Message().apply {
                formatted = "Chatwoot failure: ${failurePoint.value}"
            }
            event.setTag("feature", "chatwoot")
            event.setTag("chatwoot.failure_point", failurePoint.value)

            // Each key gets a prefix, so "locale" is recorded as "chatwoot.locale".
            context.forEach { (key, value) ->
                event.setExtra("chatwoot.$key", value)
            }

            Sentry.captureEvent(event, Hint())
        }
    }

    suspend fun snapshot(
        settings: ChatwootSettings? = null,
        conversationToken: String? = null,
        extras: Map<String, String?> = emptyMap()
    ): Map<String, String?> {
        val values = mutableMapOf<String, String?>()
        values["sentry_environment"] = context.getString(R.string.sentry_environment)
        values["app_version"] = "4.28.1"
        values["version_code"] = "208"
        values["chatwoot_enabled"] = chatwootTokenStore.isEnabled().toString()
        values["webview_available"] = webViewAvailability.isWebViewAvailable().toString()

        // Only whether a website token is present is recorded, never the token itself; with null
        // settings, these four keys are absent.
        settings?.let {
            values["base_url"] = it.baseUrl
            values["has_website_token"] = it.websiteToken.isNotBlank().toString()
            values["locale"] = it.locale
            values["has_user_identity"] = (it.user != null).toString()
        }

        // A null or "  " token gives "false", while "abc" gives "true".
        values["has_conversation_token"] = conversationToken.isNullOrBlank().not().toString()
        // Extras are applied last, so a matching key such as "locale" replaces the value taken
        // from settings.
        values.putAll(extras)
        return values
    }
}
