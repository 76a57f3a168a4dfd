package net.galrevo.booking.ui.viewModel

import android.app.Application
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import unnamed.ViewModelBase

/**
 * The base of the app's view models (ViewModelBase, with its TAG, under the name its callers
 * use). A view model whose screen shows server errors gives its errorBuilder; the others have none.
 */
open class BaseViewModel() : ViewModelBase() {
    constructor(application: Application) : this()

    open val errorBuilder: ErrorResponseHandlerBuilder? = null
}
