package unnamed

/**
 * Whether this device can show the Chatwoot widget (ContextHelper).
 */
interface ChatwootPreferences {
    fun isWebViewAvailable(): Boolean
}
