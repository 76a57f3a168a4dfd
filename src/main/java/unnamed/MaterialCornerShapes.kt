/*
 * Maps a ShapeSpec token to a Compose Shape drawn from the current MaterialTheme.shapes, deriving
 * variants by flattening some corners of a CornerBasedShape. currentShape reads the theme and
 * calls resolveShape. resolveShape returns a theme slot as is, a fixed shape, or a slot passed
 * through roundTop, roundStart or roundEnd.
 */
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Gives CircleShape when no provider sets a value. Because it is a static local, changing the
 * provided value recomposes the whole subtree below the provider.
 */
val LocalCornerShapes: ProvidableCompositionLocal<CornerBasedShape?> =
    staticCompositionLocalOf { CircleShape }

/** Keeps only the end corners rounded. */
fun roundEnd(shape: CornerBasedShape): CornerBasedShape {
  val flat = CornerSizes.flat
  // copy keeps the shape's type and its end corners and replaces only the start ones. In
  // right-to-left layouts the start corners sit on the right.
  return shape.copy(topStart = flat, bottomStart = flat)
}

/** Keeps only the start corners rounded. */
fun roundStart(shape: CornerBasedShape): CornerBasedShape {
  val flat = CornerSizes.flat
  return shape.copy(topEnd = flat, bottomEnd = flat)
}

/** Keeps only the top corners rounded. */
fun roundTop(shape: CornerBasedShape): CornerBasedShape {
  val flat = CornerSizes.flat
  return shape.copy(bottomEnd = flat, bottomStart = flat)
}

fun Shapes.resolveShape(spec: ShapeSpec): Shape {
  // CornerFull and CornerNone ignore the theme. The when has no else, so a new ShapeSpec value
  // will not compile until it is mapped here.
  return when (spec) {
    ShapeSpec.CornerExtraLarge -> extraLarge
    ShapeSpec.CornerExtraLargeIncreased -> extraLargeIncreased
    ShapeSpec.CornerExtraExtraLarge -> extraExtraLarge
    ShapeSpec.CornerExtraLargeTop -> roundTop(extraLarge)
    ShapeSpec.CornerExtraSmall -> extraSmall
    ShapeSpec.CornerExtraSmallTop -> roundTop(extraSmall)
    ShapeSpec.CornerFull -> CircleShape
    ShapeSpec.CornerLarge -> large
    ShapeSpec.CornerLargeIncreased -> largeIncreased
    ShapeSpec.CornerLargeEnd -> roundEnd(large)
    ShapeSpec.CornerLargeTop -> roundTop(large)
    ShapeSpec.CornerMedium -> medium
    ShapeSpec.CornerNone -> RectangleShape
    ShapeSpec.CornerSmall -> small
    ShapeSpec.CornerLargeStart -> roundStart(large)
  }
}

/**
 * Readable only in composition, since it reads MaterialTheme.shapes.
 */
val ShapeSpec.currentShape: Shape
  @Composable
  @ReadOnlyComposable
  get() = MaterialTheme.shapes.resolveShape(this)
