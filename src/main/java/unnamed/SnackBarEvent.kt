package unnamed

/** Base of the one-shot snackbar events a form's view model emits (ShowSnackBar carries the message). */
abstract class SnackBarEvent
