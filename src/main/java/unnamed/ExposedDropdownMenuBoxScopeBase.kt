/*
 * Declares an abstract subclass of ExposedDropdownMenuBoxScope that passes its marker argument
 * straight to the parent constructor.
 */
package unnamed

import androidx.compose.material3.ExposedDropdownMenuBoxScope
import kotlin.jvm.internal.DefaultConstructorMarker

abstract class ExposedDropdownMenuBoxScopeBase(marker: DefaultConstructorMarker?) : ExposedDropdownMenuBoxScope(marker)
