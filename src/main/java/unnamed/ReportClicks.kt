package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.StateFlow

/**
 * The report button of a list screen: each tap counts a report click, then, unless the server is
 * blocked (isServerBlocked tells the user itself), starts the download. fragment, btnFilter and
 * reportClickCount belong to the filter tooltip that follows report clicks.
 */
fun bindReportClicks(
    fragment: Fragment,
    btnReport: View,
    btnFilter: View,
    reportClickCount: StateFlow<Int>,
    onReportClicked: () -> Unit,
    isServerBlocked: () -> Boolean,
    onDownload: () -> Unit,
) {
    btnReport.setOnClickListener {
        onReportClicked()
        if (!isServerBlocked()) onDownload()
    }
}
