package unnamed

import net.galrevo.booking.ui.view.dialog.SharedInvoicePhotoLoader

// Resumes the shared loader's suspending load call; the arguments live in its state machine.
public class DialogKCallContinuation(
  private val dialog: SharedInvoicePhotoLoader,
) {
  /**
   * The shared loader's result and exceptions are passed through without wrapping.
   */
  public suspend operator fun invoke() =
      dialog.handleLoadPhotoFile(null)
}
