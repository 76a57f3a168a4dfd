package unnamed

import net.galrevo.booking.ui.viewModel.`ViewModelBookArchived$isSearchActivated$$inlined$map$1$2`

// Resumes the emit call of the mapped search-activated flow collector.
public class FlowMapEmitContinuation(
  private val owner: `ViewModelBookArchived$isSearchActivated$$inlined$map$1$2`,
) {
  /**
   * Whatever emit returns or throws, including cancellation, passes straight to the caller.
   */
  public suspend operator fun invoke() = owner.emit(null)
}
