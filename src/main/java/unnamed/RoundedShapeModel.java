/*
 * Describes a shape with four corner treatments, four corner sizes and four edge treatments, and
 * builds RoundedShapeModelBuilder instances from Material ShapeAppearance themes or view
 * attributes. The attribute path reads the shapeAppearance and overlay resource ids. It then hands
 * them to the style path, which layers both onto a theme and resolves each corner's family and
 * size, falling back from the per-corner value to the shared value to a caller default. isCircular
 * tests whether the model has plain edges, rounded corners and equal sizes for a given rectangle.
 * toBuilder hands the current parts to a builder.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;

public class RoundedShapeModel {
    public static final RelativeCornerSize DEFAULT_CORNER_SIZE = new RelativeCornerSize(0.5f);
    public CornerTreatment bottomLeftCorner;
    public CornerSize bottomLeftCornerSize;
    public CornerTreatment bottomRightCorner;
    public CornerSize bottomRightCornerSize;
    public EdgeTreatment bottomEdge;
    public EdgeTreatment leftEdge;
    public EdgeTreatment rightEdge;
    public CornerTreatment topLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerTreatment topRightCorner;
    public CornerSize topRightCornerSize;
    public EdgeTreatment topEdge;

    /**
     * The no-argument model starts with rounded corners of absolute size 0 and plain EdgeTreatment
     * edges, so it already passes the edge and corner-type tests in isCircular.
     */
    public RoundedShapeModel() {
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        this.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topEdge = new EdgeTreatment();
        this.rightEdge = new EdgeTreatment();
        this.bottomEdge = new EdgeTreatment();
        this.leftEdge = new EdgeTreatment();
    }

    /**
     * Uses an absolute size of 0 as the fallback when neither cornerSize nor any per-corner size
     * is set.
     */
    public static RoundedShapeModelBuilder createFromStyles(Context context, int styleResId, int overlayResId) {
        return createFromStylesWithDefault(context, styleResId, overlayResId, new AbsoluteCornerSize(0.0f));
    }

    public static RoundedShapeModelBuilder createFromStylesWithDefault(Context context, int styleResId, int overlayResId, CornerSize cornerSize) {
        TypedArray attributes;
        // The overlay wrapper is layered on top of the style wrapper, so an attribute set in both
        // resolves to the overlay's value. An overlay id of 0 skips that second layer.
        Context contextWrapper = new ContextThemeWrapper(context, styleResId);
        if (overlayResId != 0) {
            contextWrapper = new ContextThemeWrapper(contextWrapper, overlayResId);
        }
        attributes = contextWrapper.obtainStyledAttributes(R.styleable.ShapeAppearance);
        try {
            // Each corner's family falls back to cornerFamily, which itself defaults to 0.
            // CoreUtils.createByType turns each resolved family number into a corner treatment.
            int cornerFamily = attributes.getInt(R.styleable.ShapeAppearance_cornerFamily, 0);
            int topLeftFamily = attributes.getInt(R.styleable.ShapeAppearance_cornerFamilyTopLeft, cornerFamily);
            int topRightFamily = attributes.getInt(R.styleable.ShapeAppearance_cornerFamilyTopRight, cornerFamily);
            int bottomRightFamily = attributes.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomRight, cornerFamily);
            int bottomLeftFamily = attributes.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomLeft, cornerFamily);
            // Sizes resolve in the same two steps: the per-corner size, else cornerSize, else the
            // caller's default. For example, cornerSize 8dp with cornerSizeTopLeft 50% gives a
            // relative 0.5 top-left corner, and the other three get 8dp converted to pixels.
            CornerSize baseSize = readCornerSize(attributes, R.styleable.ShapeAppearance_cornerSize, cornerSize);
            CornerSize topLeftSize = readCornerSize(attributes, R.styleable.ShapeAppearance_cornerSizeTopLeft, baseSize);
            CornerSize topRightSize = readCornerSize(attributes, R.styleable.ShapeAppearance_cornerSizeTopRight, baseSize);
            CornerSize bottomRightSize = readCornerSize(attributes, R.styleable.ShapeAppearance_cornerSizeBottomRight, baseSize);
            CornerSize bottomLeftSize = readCornerSize(attributes, R.styleable.ShapeAppearance_cornerSizeBottomLeft, baseSize);
            // Only corners and sizes are set on the builder; the edges stay as the builder has
            // them.
            RoundedShapeModelBuilder builder = new RoundedShapeModelBuilder();
            builder.topLeftCorner = CoreUtils.createByType(topLeftFamily);
            builder.topLeftCornerSize = topLeftSize;
            builder.topRightCorner = CoreUtils.createByType(topRightFamily);
            builder.topRightCornerSize = topRightSize;
            builder.bottomRightCorner = CoreUtils.createByType(bottomRightFamily);
            builder.bottomRightCornerSize = bottomRightSize;
            builder.bottomLeftCorner = CoreUtils.createByType(bottomLeftFamily);
            builder.bottomLeftCornerSize = bottomLeftSize;
            return builder;
        } finally {
            attributes.recycle();
        }
    }

    public static RoundedShapeModelBuilder createFromAttributeSet(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        return createFromAttributeSetWithDefault(context, attributeSet, defStyleAttr, defStyleRes, new AbsoluteCornerSize(0.0f));
    }

    public static RoundedShapeModelBuilder createFromAttributeSetWithDefault(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, CornerSize cornerSize) {
        // Only the two resource ids are needed, so the TypedArray is recycled before delegating. A
        // missing attribute yields 0, which still wraps the context with style 0 and skips the
        // overlay.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.MaterialShape, defStyleAttr, defStyleRes);
        int shapeAppearance = attributes.getResourceId(R.styleable.MaterialShape_shapeAppearance, 0);
        int shapeAppearanceOverlay = attributes.getResourceId(R.styleable.MaterialShape_shapeAppearanceOverlay, 0);
        attributes.recycle();
        return createFromStylesWithDefault(context, shapeAppearance, shapeAppearanceOverlay, cornerSize);
    }

    // A dimension value (type 5) gives an absolute size, a fraction (type 6) a relative one.
    public static CornerSize readCornerSize(TypedArray typedArray, int index, CornerSize cornerSize) {
        // peekValue returns null when the attribute is absent, and any type other than dimension
        // or fraction also falls through to the supplied default. complexToDimensionPixelSize
        // rounds to whole pixels for the current display metrics. getFraction with base and parent
        // base 1 yields the bare fraction, so 50% becomes 0.5.
        TypedValue value = typedArray.peekValue(index);
        if (value != null) {
            int type = value.type;
            if (type == 5) {
                return new AbsoluteCornerSize((float) TypedValue.complexToDimensionPixelSize(value.data, typedArray.getResources().getDisplayMetrics()));
            }
            if (type == 6) {
                return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
            }
        }
        return cornerSize;
    }

    public final boolean isCircular(RectF rectF) {
        // Each edge must be exactly EdgeTreatment, so a subclass fails the getClass test. Corners
        // only need to pass instanceof RoundedCornerTreatment, so subclasses of it pass.
        int defaultEdges = this.leftEdge.getClass().equals(EdgeTreatment.class) && this.rightEdge.getClass().equals(EdgeTreatment.class) && this.topEdge.getClass().equals(EdgeTreatment.class) && this.bottomEdge.getClass().equals(EdgeTreatment.class) ? 1 : 0;
        float cornerSize = this.topLeftCornerSize.getCornerSize(rectF);
        // Sizes are evaluated against the given rectangle and compared with exact float equality.
        // Top-left, top-right and bottom-left of 10 with bottom-right of 12 returns false.
        int sameCornerSizes = this.topRightCornerSize.getCornerSize(rectF) == cornerSize && this.bottomLeftCornerSize.getCornerSize(rectF) == cornerSize && this.bottomRightCornerSize.getCornerSize(rectF) == cornerSize ? 1 : 0;
        int roundedCorners = ((this.topRightCorner instanceof RoundedCornerTreatment) && (this.topLeftCorner instanceof RoundedCornerTreatment) && (this.bottomRightCorner instanceof RoundedCornerTreatment) && (this.bottomLeftCorner instanceof RoundedCornerTreatment)) ? 1 : 0;
        if (defaultEdges == 0 || sameCornerSizes == 0 || roundedCorners == 0) {
            return false;
        }
        return true;
    }

    public final RoundedShapeModelBuilder toBuilder() {
        // The builder receives the same corner, size and edge objects, not copies, so these parts
        // are shared between this model and the builder.
        RoundedShapeModelBuilder roundedShapeModelBuilder = new RoundedShapeModelBuilder(0);
        roundedShapeModelBuilder.topLeftCorner = this.topLeftCorner;
        roundedShapeModelBuilder.topRightCorner = this.topRightCorner;
        roundedShapeModelBuilder.bottomRightCorner = this.bottomRightCorner;
        roundedShapeModelBuilder.bottomLeftCorner = this.bottomLeftCorner;
        roundedShapeModelBuilder.topLeftCornerSize = this.topLeftCornerSize;
        roundedShapeModelBuilder.topRightCornerSize = this.topRightCornerSize;
        roundedShapeModelBuilder.bottomRightCornerSize = this.bottomRightCornerSize;
        roundedShapeModelBuilder.bottomLeftCornerSize = this.bottomLeftCornerSize;
        roundedShapeModelBuilder.topEdge = this.topEdge;
        roundedShapeModelBuilder.rightEdge = this.rightEdge;
        roundedShapeModelBuilder.bottomEdge = this.bottomEdge;
        roundedShapeModelBuilder.leftEdge = this.leftEdge;
        return roundedShapeModelBuilder;
    }

    // Leaves every corner, size and edge unset.
    public RoundedShapeModel(int unused) {
    }
}
