package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlin.jvm.functions.Function0;

public final class LayoutDefaults {
    public static final LayoutDefaults INSTANCE = new LayoutDefaults();

    public static final Function0 layoutNodeConstructor;
    public static final CompositionLocalDefaults compositionLocalDefault;
    public static final ComposableLambdaFactory alignStart;
    public static final ComposableLambdaFactory lambda7Factory;
    public static final ComposableLambdaFactory alignTop;
    public static final ComposableLambdaFactory alignEnd;
    public static final ComposableLambdaFactory lambda12Factory;
    public static final ComposableLambdaFactory lambda6Factory;
    public static final ComposableLambdaFactory alignNone;
    public static final DispatchFunction defaultModifier;

    static {
        LayoutNode.Companion.getClass();
        layoutNodeConstructor = LayoutNode.Constructor;
        compositionLocalDefault = CompositionLocalDefaults.layoutNodeDefault;
        alignStart = ComposableLambdaFactory.LAMBDA_10;
        lambda7Factory = ComposableLambdaFactory.LAMBDA_7;
        ComposableLambdaFactory composableLambdaFactory = ComposableLambdaFactory.LAMBDA_11;
        alignTop = ComposableLambdaFactory.LAMBDA_9;
        alignEnd = ComposableLambdaFactory.LAMBDA_8;
        lambda12Factory = ComposableLambdaFactory.LAMBDA_12;
        lambda6Factory = ComposableLambdaFactory.LAMBDA_6;
        alignNone = composableLambdaFactory;
        defaultModifier = DispatchFunction.FUNCTION_15;
    }

    public static DispatchFunction getDefaultModifier() {
        return defaultModifier;
    }

    public static Function0 getLayoutNodeConstructor() {
        return layoutNodeConstructor;
    }

    public static ComposableLambdaFactory getAlignNone() {
        return alignNone;
    }

    public static ComposableLambdaFactory getAlignEnd() {
        return alignEnd;
    }

    public static ComposableLambdaFactory getAlignStart() {
        return alignStart;
    }

    public static ComposableLambdaFactory getAlignTop() {
        return alignTop;
    }
}
