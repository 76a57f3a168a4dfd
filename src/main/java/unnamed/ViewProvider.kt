/*
 * Contract exposing a View and a suspending bind that never returns normally.
 */
package unnamed

import android.view.View

interface ViewProvider {

    val view: View

    suspend fun bindView(binding: ViewBindRequest): Nothing
}
