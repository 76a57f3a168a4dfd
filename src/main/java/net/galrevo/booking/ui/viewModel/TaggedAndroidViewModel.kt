package net.galrevo.booking.ui.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * An AndroidViewModel that names itself for logs the way ViewModelBase does for plain view models:
 * a subclass named Foo gets "[Foo]".
 */
open class TaggedAndroidViewModel(application: Application) : AndroidViewModel(application) {
    private val TAG = "[" + javaClass.simpleName + "]"

    fun getTAG(): String = TAG
}
