/*
 * Holds the internal component that the builder sets for the lifecycle dependency-injection code.
 */
package ir.metrix.lifecycle.di

import ir.metrix.internal.di.MetrixInternalComponent

object LifecycleComponentDependencies {
    lateinit var metrixInternalComponent: MetrixInternalComponent
}
