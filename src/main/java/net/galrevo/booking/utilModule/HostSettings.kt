package net.galrevo.booking.utilModule

/**
 * The addresses of the hosts the app's own code calls. Each comes from a system property, else the
 * default. Runs and tests set the properties to the replacement server on 127.0.0.1. NetworkUtils
 * hands these out to the app; the Retrofit interfaces read them here.
 */
object HostSettings {
    const val SERVER_ADDRESS_PROPERTY = "galrevo.server.address"
    const val REPORT_ADDRESS_PROPERTY = "galrevo.report.address"
    const val CONFIG_ADDRESS_PROPERTY = "galrevo.config.address"
    const val AI_ADDRESS_PROPERTY = "galrevo.ai.address"

    // The code names no address for the server and the report server; these are placeholders.
    private const val DEFAULT_SERVER_ADDRESS = "https://api.app.example/"
    private const val DEFAULT_REPORT_ADDRESS = "https://report.app.example/"
    private const val DEFAULT_CONFIG_ADDRESS = "https://config.example/"
    private const val DEFAULT_AI_ADDRESS = "https://ai.service.example/"

    /** Base URL of the app's own server; ends with a slash. */
    fun serverAddress(): String = address(SERVER_ADDRESS_PROPERTY, DEFAULT_SERVER_ADDRESS)

    /** Base URL of the report/PDF server; ends with a slash. */
    fun reportAddress(): String = address(REPORT_ADDRESS_PROPERTY, DEFAULT_REPORT_ADDRESS)

    /** Folder of the static config files (android.json, smsTemplates.json, ...). */
    fun configAddress(): String = address(CONFIG_ADDRESS_PROPERTY, DEFAULT_CONFIG_ADDRESS)

    /** Base URL of the AI unit service. */
    fun aiAddress(): String = address(AI_ADDRESS_PROPERTY, DEFAULT_AI_ADDRESS)

    private fun address(property: String, default: String): String {
        val value = System.getProperty(property)?.takeIf { it.isNotBlank() } ?: return default
        return if (value.endsWith("/")) value else "$value/"
    }
}
