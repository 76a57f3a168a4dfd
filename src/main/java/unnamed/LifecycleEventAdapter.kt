/*
 * Routes lifecycle events to one of three handlers chosen by kind. Kinds 0 and 1 pass the owner,
 * extra, handler, source and event to LifecycleEffectKt functions. Any other kind manages one
 * observer in a holder's list: it adds the observer when the lifecycle rises into a target state
 * and removes it when the lifecycle falls out of that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEffectKt
import java.io.Serializable

class LifecycleEventAdapter(val owner: Any, val extra: Serializable, val handler: Any, val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> LifecycleEffectKt.p(
                owner as LifecycleOwnerHolder,
                extra as kotlin.jvm.internal.Ref.ObjectRef<*>,
                handler as Function1<*, *>,
                source,
                event
            )

            1 -> LifecycleEffectKt.g(
                owner as LifecycleEffectHolder,
                extra as kotlin.jvm.internal.Ref.ObjectRef<*>,
                handler as Function1<*, *>,
                source,
                event
            )
            else -> {
                val holder = owner as LifecycleObserverOwner
                val clean = holder.onChanged
                val list = holder.observers
                val target = extra as androidx.lifecycle.Lifecycle.State
                val observer = handler as ObserverTarget
                // With target STARTED, ON_START adds the observer and ON_STOP removes it, and each
                // change runs onChanged. For target CREATED, downFrom gives ON_DESTROY, so the
                // ON_DESTROY branch above takes that event.
                if (event == Lifecycle.Event.upTo(target)) {
                    list.add(observer)
                    clean.run()
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    holder.removeObserver(observer)
                } else if (event == Lifecycle.Event.downFrom(target)) {
                    list.remove(observer)
                    clean.run()
                }
            }
        }
    }
}
