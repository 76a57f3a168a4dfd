/*
 * Subclasses BufferFillPolicy, forwarding both constructor arguments unchanged.
 */
package unnamed

import androidx.core.os.BufferFillPolicy

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultFillPolicy(value: Int, marker: DefaultConstructorMarker?) : BufferFillPolicy(value, marker)
