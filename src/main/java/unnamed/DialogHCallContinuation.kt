package unnamed

import net.galrevo.booking.ui.view.dialog.InvoicePhotoLoader

// Resumes the loader's suspending load call; the arguments live in its state machine.
public class DialogHCallContinuation(private val dialog: InvoicePhotoLoader) {
  /**
   * The loader's result is returned unchanged, and any exception it throws reaches the caller.
   */
  public suspend operator fun invoke() =
      dialog.eventLoadBitmap(null)
}
