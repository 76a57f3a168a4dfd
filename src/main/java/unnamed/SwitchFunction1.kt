/*
 * Acts as a one-argument function whose behaviour is picked by switchClass, with helper cast to
 * the type that branch needs. Cases 0 to 6 each have their own branch, and every other value,
 * negatives included, takes the last one. A helper or argument of the wrong type fails its cast.
 */
package unnamed

import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.ui.text.AnnotatedString
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import net.galrevo.booking.ui.view.fragments.more.TutorialFragment

class SwitchFunction1(val helper: Any, val switchClass: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (switchClass) {
            0 -> {
                val position = helper as TextFieldScrollerPosition
                // A null or non-Float value fails this cast before the call.
                val delta = value as Float

                return androidx.compose.foundation.text.a(position, delta)
            }

            1 -> {
                val source = helper as sjc
                val styleRange = value as AnnotatedString.Range<*>
                return androidx.compose.material3.g(source, styleRange)
            }

            2 -> {
                val obj = helper as ArrayList<String>
                return kotlin.io.a(value as String, obj)
            }
            3 -> {
                val sink = helper as ValueSink
                // Branches that only cause side effects return Unit, so the function still yields
                // a value.
                sink.put(value)
                return kotlin.Unit
            }

            4 -> {
                val serializer = helper as gvc<*, *, *>
                val cBuilder = value as ClassSerialDescriptorBuilder
                // kotlinx.serialization numbers elements by call order, so first, second and third
                // get indices 0, 1 and 2.
                cBuilder.element("first", serializer.a.descriptor)
                cBuilder.element("second", serializer.b.descriptor)
                cBuilder.element("third", serializer.c.descriptor)

                return kotlin.Unit
            }

            5 -> {
                val fragment = helper as TutorialFragment
                return TutorialFragment.bindImageList(fragment, value as ActionResult<*>)
            }

            6 -> {
                val viewModel = helper as PagingViewModel
                viewModel.pages.submit(value as Int)
                return kotlin.Unit
            }

            else -> {
                val spec = helper as qt
                return bid(value as cid, spec)
            }
        }
    }
}
