package unnamed

/**
 * Where a Chatwoot failure happened; value is the Sentry tag chatwoot.failure_point.
 */
enum class ReportCategory(val value: String) {
    SESSION_INITIALIZATION("session_initialization"),
    OPEN_WIDGET("open_widget"),
    WEBVIEW_MAIN_FRAME_ERROR("webview_main_frame_error")
}
