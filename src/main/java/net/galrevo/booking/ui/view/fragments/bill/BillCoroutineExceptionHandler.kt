package net.galrevo.booking.ui.view.fragments.bill

import com.microsoft.clarity.mi.z
import com.microsoft.clarity.n1.w
import com.microsoft.clarity.pf.a_2
import com.microsoft.clarity.pf.e
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends any uncaught coroutine failure to BillFailureTask; the failing coroutine's context is not
 * used.
 */
internal class BillCoroutineExceptionHandler(
    key: z.a_2,
    private val billFragment: AddBillFragment
) : a_2(key), z {

    override fun handleException(context: e, exception: Throwable) {
        // Failure is reported on the main thread within the fragment's lifecycle scope.
        w.a(billFragment).launch(Dispatchers.Main) {
            BillFailureTask(billFragment, exception).run()
        }
    }
}
