package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The view bindings' lookup of a view by id among the children of a layout's root view; null
 * when the layout has no view with that id.
 */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = findChildViewById(rootView, id)

    @JvmStatic
    fun findChild(id: Int, rootView: View): View? = findChildViewById(rootView, id)

    @JvmStatic
    fun findById(id: Int, rootView: View): View? = findChildViewById(rootView, id)

    @JvmStatic
    fun findViewByIdRecursive(id: Int, rootView: View): View? = findChildViewById(rootView, id)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : View?> findViewBy(id: Int, rootView: View): T = findChildViewById(rootView, id) as T
}
