/*
 * Turns four different five-argument helpers into one single-argument function. The constructor
 * stores three objects and a Long, and invoke passes the call's own argument as the fifth value.
 * caseIndex chooses the helper: the general constructor takes it as a parameter, and the typed
 * constructor fixes it at 2. invoke casts the stored values only when it is called, so a
 * mismatched combination throws ClassCastException on the first call, not at construction.
 */
package unnamed

import androidx.compose.foundation.BorderModifierNode
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import net.galrevo.booking.feature.income_expense.categories.presentation.components.buildIconItems

class SwitchingFunction12 : Function1<Any?, Any?> {

    /**
     * The caller must pair caseIndex with arguments of the types that case casts to in invoke,
     * because nothing checks them here.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        longArg: Long,
        thirdArg: Any?,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.longArg = longArg
        this.thirdArg = thirdArg
    }

    /**
     * These parameter types match the casts in case 2, so an instance built this way always passes
     * them.
     */
    constructor(longArg: Long, firstArg: FloatArray, secondArg: IntBox2, thirdArg: FloatBox) : super() {
        caseIndex = 2
        this.longArg = longArg
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Returns the chosen helper's result unchanged, with p1 passed last. Any caseIndex other than
     * 0, 1 or 2, including a negative one, runs the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {


            0 ->{
                val arg0 = firstArg as Rect
                val arg1 = secondArg as Ref.ObjectRef<*>
                val arg2=thirdArg as ColorFilterCompanion
                val arg3 = p1 as CaptureDrawScope
                BorderModifierNode.e(
                    arg0,
                    arg1,
                    longArg,
                    arg2,
                    arg3
                )
            }




            1 -> {
                val arg0 = firstArg as List<*>
                val arg1 = secondArg as CategoryItem
                val arg2=thirdArg as Function1<*,*>
                val arg3 = p1 as IconGridScope
                buildIconItems(
                    arg0,
                    arg1,
                    longArg,
                    arg2,
                    arg3
                )
            }

            2 -> {
                val arg0 = firstArg as FloatArray
                val arg1 = secondArg as IntBox2
                val arg2=thirdArg as FloatBox
                val arg3 = p1 as ParagraphInfo
                // Case 2 passes longArg first. The other cases pass it third.
                MultiParagraph.b(
                    longArg,
                    arg0,
                    arg1,
                    arg2,
                    arg3
                )
            }
            else -> {
                val arg0 = firstArg as IndicatorProgress
                val arg1 = secondArg as StateHolder4
                val arg2=thirdArg as Path
                val arg3 = p1 as DrawScope
                PullToRefreshKt.f(
                    arg0,
                    arg1,
                    longArg,
                    arg2,
                    arg3
                )
            }
        }

    }

    val caseIndex: Int
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val longArg: Long
}
