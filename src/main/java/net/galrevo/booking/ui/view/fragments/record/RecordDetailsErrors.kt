package net.galrevo.booking.ui.view.fragments.record

import android.widget.Toast
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.gone

/**
 * RecordDetailsFragment's handler for a failed coroutine: the stack trace only in debug, the
 * loading layout hidden so the screen is not left blocked, then a try-again toast.
 */
fun handleCoroutineException(fragment: RecordDetailsFragment, it: Throwable) {
    if (DevelopMentUtils.isDebug()) it.printStackTrace()
    fragment.binding.itemLoadingFragmentRecordDetails.root.gone()
    Toast.makeText(fragment.requireActivity(), "خطا، دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
}
