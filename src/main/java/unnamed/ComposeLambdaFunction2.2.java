/*
 * Packs thirty different single-argument callbacks into one Function1 class, and the stageN
 * constants each hold one shared instance. Every instance keeps an index fixed at construction,
 * and invoke switches on it to choose one behaviour for the argument. The behaviours fall into a
 * few kinds: returning a constant, returning minus half an int, returning a focus or animation
 * default, setting a semantics property, changing layout node or alignment-line flags, and doing
 * nothing. Because the branch is picked only by the index, a caller must pass the argument type
 * that the branch casts to.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeLambdaFunction2 extends Lambda implements Function1 {
   /**
    * Each stageN constant is built with switchIndex N, so stageN.invoke always runs case N of the
    * switch; stage29 has no case of its own and runs the default branch.
    */
   public static final ComposeLambdaFunction2 stage0;
   public static final ComposeLambdaFunction2 stage1;
   public static final ComposeLambdaFunction2 stage2;
   public static final ComposeLambdaFunction2 stage3;
   public static final ComposeLambdaFunction2 stage4;
   public static final ComposeLambdaFunction2 stage5;
   public static final ComposeLambdaFunction2 stage6;
   public static final ComposeLambdaFunction2 stage7;
   public static final ComposeLambdaFunction2 stage8;
   public static final ComposeLambdaFunction2 stage9;
   public static final ComposeLambdaFunction2 stage10;
   public static final ComposeLambdaFunction2 stage11;
   public static final ComposeLambdaFunction2 stage12;
   public static final ComposeLambdaFunction2 stage13;
   public static final ComposeLambdaFunction2 stage14;
   public static final ComposeLambdaFunction2 stage15;
   public static final ComposeLambdaFunction2 stage16;
   public static final ComposeLambdaFunction2 stage17;
   public static final ComposeLambdaFunction2 stage18;
   public static final ComposeLambdaFunction2 stage19;
   public static final ComposeLambdaFunction2 stage20;
   public static final ComposeLambdaFunction2 stage21;
   public static final ComposeLambdaFunction2 stage22;
   public static final ComposeLambdaFunction2 stage23;
   public static final ComposeLambdaFunction2 stage24;
   public static final ComposeLambdaFunction2 stage25;
   public static final ComposeLambdaFunction2 stage26;
   public static final ComposeLambdaFunction2 stage27;
   public static final ComposeLambdaFunction2 stage28;
   public static final ComposeLambdaFunction2 stage29;
   /**
    * Picks the switch branch in invoke; it is final, so an instance keeps one behaviour for its
    * whole life.
    */
   public final int switchIndex;

   static {
      // Every instance is created with arity 1, which matches the single-argument invoke that
      // Function1 requires.
      stage0 = new ComposeLambdaFunction2(1, 0);
      stage1 = new ComposeLambdaFunction2(1, 1);
      stage2 = new ComposeLambdaFunction2(1, 2);
      stage3 = new ComposeLambdaFunction2(1, 3);
      stage4 = new ComposeLambdaFunction2(1, 4);
      stage5 = new ComposeLambdaFunction2(1, 5);
      stage6 = new ComposeLambdaFunction2(1, 6);
      stage7 = new ComposeLambdaFunction2(1, 7);
      stage8 = new ComposeLambdaFunction2(1, 8);
      stage9 = new ComposeLambdaFunction2(1, 9);
      stage10 = new ComposeLambdaFunction2(1, 10);
      stage11 = new ComposeLambdaFunction2(1, 11);
      stage12 = new ComposeLambdaFunction2(1, 12);
      stage13 = new ComposeLambdaFunction2(1, 13);
      stage14 = new ComposeLambdaFunction2(1, 14);
      stage15 = new ComposeLambdaFunction2(1, 15);
      stage16 = new ComposeLambdaFunction2(1, 16);
      stage17 = new ComposeLambdaFunction2(1, 17);
      stage18 = new ComposeLambdaFunction2(1, 18);
      stage19 = new ComposeLambdaFunction2(1, 19);
      stage20 = new ComposeLambdaFunction2(1, 20);
      stage21 = new ComposeLambdaFunction2(1, 21);
      stage22 = new ComposeLambdaFunction2(1, 22);
      stage23 = new ComposeLambdaFunction2(1, 23);
      stage24 = new ComposeLambdaFunction2(1, 24);
      stage25 = new ComposeLambdaFunction2(1, 25);
      stage26 = new ComposeLambdaFunction2(1, 26);
      stage27 = new ComposeLambdaFunction2(1, 27);
      stage28 = new ComposeLambdaFunction2(1, 28);
      stage29 = new ComposeLambdaFunction2(1, 29);
   }

   public ComposeLambdaFunction2(int arity, int switchIndex) {
      super(arity);
      this.switchIndex = switchIndex;
   }

   @Override
   public final Object invoke(Object arg) {
      // Each branch casts arg to the type it expects, so an argument of the wrong type throws
      // ClassCastException instead of falling through to another case.
      switch (this.switchIndex) {
         // Cases 0 to 3 check that the argument is a Number by reading it, then ignore the value
         // and always return 0.
         case 0:
            ((Number)arg).intValue();
            return 0;
         case 1:
            ((Number)arg).intValue();
            return 0;
         case 2:
            ((Number)arg).intValue();
            return 0;
         case 3:
            ((Number)arg).intValue();
            return 0;
         // Cases 4 to 7 negate before dividing, and Java integer division truncates toward zero:
         // 10 gives -5, and 7 gives -7 / 2 = -3.
         case 4:
            return -((Number)arg).intValue() / 2;
         case 5:
            return -((Number)arg).intValue() / 2;
         case 6:
            return -((Number)arg).intValue() / 2;
         case 7:
            return -((Number)arg).intValue() / 2;
         // Ignores the scope argument and returns the shared default offset animation spec.
         case 8: {
            CrossfadeScope this_$this$slide_u24lambda_u240 = (CrossfadeScope)arg;
            return EnterExitTransitionKt.DefaultOffsetAnimationSpec;
         }
         // Cases 9 and 23 accept a semantics receiver and leave it unchanged.
         case 9: {
            FieldSetter $this$semantics = (FieldSetter)arg;
            return Unit.INSTANCE;
         }
         // Cases 10 and 11 write to the receiver: 10 marks it as a popup, and 11 sets its role to
         // the value 0.
         case 10:
            SemanticsPropertiesKt.popup((FieldSetter)arg);
            return Unit.INSTANCE;
         case 11:
            SemanticsPropertiesKt.setRole_kuIjeqM((FieldSetter)arg, 0);
            return Unit.INSTANCE;
         // Cases 12 and 13 ignore the focus direction and always return the default focus
         // requester, so the default focus handling is used in every direction.
         case 12: {
            int it = ((FocusDirectionBox)arg).value;
            FocusRequester.Companion.getClass();
            return FocusRequester.Default;
         }
         case 13: {
            int it = ((FocusDirectionBox)arg).value;
            FocusRequester.Companion.getClass();
            return FocusRequester.Default;
         }
         // Cases 14 to 17 accept a focus change and do nothing with it.
         case 14: {
            FocusChangeScope it = (FocusChangeScope)arg;
            return Unit.INSTANCE;
         }
         case 15: {
            FocusChangeScope it = (FocusChangeScope)arg;
            return Unit.INSTANCE;
         }
         case 16: {
            FocusChangeScope it = (FocusChangeScope)arg;
            return Unit.INSTANCE;
         }
         case 17: {
            FocusChangeScope it = (FocusChangeScope)arg;
            return Unit.INSTANCE;
         }
         // Cases 18 and 19 return the argument itself; the getClass call throws
         // NullPointerException when the argument is null.
         case 18: {
            MappedValue it = (MappedValue)arg;
            it.getClass();
            return it;
         }
         case 19: {
            MappedValue it = (MappedValue)arg;
            it.getClass();
            return it;
         }
         // Cases 20 and 21 do nothing, so drawing behind the content and the inspector data stay
         // empty.
         case 20: {
            DrawScope $this$onDrawBehind = (DrawScope)arg;
            return Unit.INSTANCE;
         }
         case 21: {
            InspectorData $this$null = (InspectorData)arg;
            return Unit.INSTANCE;
         }
         // Marks the layout node so that it may be measured more than once.
         case 22:
            ((LayoutNode)arg).setCanMultiMeasure$ui(true);
            return Unit.INSTANCE;
         case 23: {
            FieldSetter $this$semantics = (FieldSetter)arg;
            return Unit.INSTANCE;
         }
         // Captures rulers only when the scope reports a valid owner, so a scope without one is
         // skipped without error.
         case 24: {
            RulerScopeNode $this$onDrawWithContent = (RulerScopeNode)arg;
            if ($this$onDrawWithContent.isValidOwnerScope()) {
               $this$onDrawWithContent.owner.captureRulersIfNeeded($this$onDrawWithContent);
            }
            return Unit.INSTANCE;
         }
         // Case 25 and the default branch both clear the flag saying alignment lines were used
         // during the parent's layout.
         case 25:
            ((AlignmentLinesHolder)arg).getAlignmentLines().setUsedDuringParentLayout$ui(false);
            return Unit.INSTANCE;
         // Copies the current used-during-parent-layout flag into the previous one before anything
         // resets it, so a later comparison can see whether it changed.
         case 26: {
            AlignmentLinesHolder it = (AlignmentLinesHolder)arg;
            it.getAlignmentLines().setPreviousUsedDuringParentLayout$ui(it.getAlignmentLines().getUsedDuringParentLayout$ui());
            return Unit.INSTANCE;
         }
         // Clears the flag saying alignment lines were used during the parent's measurement.
         case 27:
            ((AlignmentLinesHolder)arg).getAlignmentLines().setUsedDuringParentMeasurement$ui(false);
            return Unit.INSTANCE;
         // Marks the layout node as a virtual lookahead root.
         case 28:
            ((LayoutNode)arg).setVirtualLookaheadRoot$ui(true);
            return Unit.INSTANCE;
         // Handles index 29 and any other index without a case.
         default:
            ((AlignmentLinesHolder)arg).getAlignmentLines().setUsedDuringParentLayout$ui(false);
            return Unit.INSTANCE;
      }
   }
}
