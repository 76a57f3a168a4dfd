package result

/**
 * What a screen's request ended with, as its view model holds it: ViewSuccess with the answer,
 * ViewError with the server's code (or null) and message, ViewEmpty for an empty answer.
 */
sealed class ViewResult

class ViewSuccess(val data: Any?) : ViewResult()

class ViewError(val code: Int?, val message: String) : ViewResult()

class ViewEmpty : ViewResult()
