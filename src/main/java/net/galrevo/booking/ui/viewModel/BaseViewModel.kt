package net.galrevo.booking.ui.viewModel

import android.app.Application
import androidx.lifecycle.ViewModel
import net.galrevo.booking.server.ErrorResponseHandlerBuilder

/**
 * The base of the app's view models. A view model whose screen shows server errors gives its
 * errorBuilder; the others have none.
 */
open class BaseViewModel() : ViewModel() {
    constructor(application: Application) : this()

    open val errorBuilder: ErrorResponseHandlerBuilder? = null
}
