/*
 * Serves app state, lifecycle and notifier objects by delegating each request to the matching
 * provider object's get, so the component keeps no state of its own. The builder's only other job
 * is to store the internal component in the shared LifecycleComponentDependencies object. That
 * field is lateinit, so reading it before metrixInternalComponent has been called throws.
 */
package ir.metrix.lifecycle.di

import ir.metrix.internal.di.MetrixInternalComponent
import ir.metrix.lifecycle.AppLifecycleNotifier
import ir.metrix.lifecycle.AppLifecycleNotifier_Provider
import ir.metrix.lifecycle.AppState
import ir.metrix.lifecycle.AppState_Provider
import ir.metrix.lifecycle.Lifecycle
import ir.metrix.lifecycle.Lifecycle_Provider

class DILifecycleComponent private constructor() : LifecycleComponent {

    override fun appState(): AppState {
        return AppState_Provider.get()
    }

    override fun lifecycle(): Lifecycle {
        return Lifecycle_Provider.get()
    }

    override fun lifecycleNotifier(): AppLifecycleNotifier {
        return AppLifecycleNotifier_Provider.get()
    }

    class Builder {
        fun build(): LifecycleComponent {
            return DILifecycleComponent()
        }

        fun metrixInternalComponent(metrixInternalComponent: MetrixInternalComponent): Builder {
            // The value is stored globally rather than in the component, so every component built
            // afterwards shares the last value set here.
            LifecycleComponentDependencies.metrixInternalComponent = metrixInternalComponent
            return this
        }
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
