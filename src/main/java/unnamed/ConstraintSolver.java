/*
 * Builds a graph of widget runs for a layout container and resolves the sizes it can. build()
 * gathers the runs of the root and its children, clears them, applies every non-root run, and then
 * groups the connected runs into chains reachable from the container's own runs.
 * applyMatchConstraints measures the children whose size can be known up front. computeLength
 * returns the largest extent over the chains in one orientation. applyResolvedSizes re-measures
 * widgets once their dimension nodes have resolved. Every measurement goes through measureWidget,
 * which reuses one MeasureResult2, so the measurer must be set before any measuring call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ConstraintSolver {
    /**
     * Starts true and is cleared at the end of build().
     */
    public boolean needsBuild = true;
    public boolean needsMeasure = true;
    /**
     * Rebuilt by each build(), with the root's horizontal and vertical runs first.
     */
    public final ArrayList runs = new ArrayList();

    /**
     * Refilled by build() through collectRoots; computeLength reads it.
     */
    public final ArrayList chainRuns = new ArrayList();

    /**
     * Null until assigned; measureWidget dereferences it, so it must be set before any
     * measurement.
     */
    public Measurer measurer = null;

    /**
     * A single scratch object that each measureWidget call overwrites, so its results must be read
     * before the next call.
     */
    public final MeasureResult2 measure = new MeasureResult2();

    public final LayoutContainer container;

    public final LayoutContainer root;

    /**
     * The constructor sets container and root to the same widget.
     */
    public ConstraintSolver(LayoutContainer container) {
        new ArrayList();
        this.container = container;
        this.root = container;
    }

    /**
     * Walks depth-first from a node's owning run and puts every run connected through dependents
     * or dependencies into one chain. Orientation i is 0 for horizontal and 1 for vertical.
     */
    public final void collect(DependencyNode dependencyNode, int i, ArrayList stack, ChainRun chainRun) {
        WidgetRun run = dependencyNode.owner;
        ChainRun chain = run.chain;
        DependencyNode dependencyNode2 = run.end;
        DependencyNode dependencyNode3 = run.start;
        // A run that already has a chain is skipped, which stops revisits and endless recursion on
        // cycles.
        if (chain != null) {
            return;
        }
        ConstraintWidget constraintWidget = this.container;
        // The container's own runs never join a chain
        if (run == constraintWidget.horizontalRun || run == constraintWidget.verticalRun) {
            return;
        }
        // With no chain passed in, a new chain is started with this run as firstRun and appended
        // to the stack list.
        if (chainRun == null) {
            ChainRun chainRun2 = new ChainRun();
            chainRun2.firstRun = null;
            chainRun2.runs = new ArrayList<>();
            chainRun2.firstRun = run;
            chainRun = chainRun2;
            stack.add(chainRun);
        }
        run.chain = chainRun;
        chainRun.runs.add(run);
        // Both dependents and dependencies are followed, at both the start and the end, so runs
        // linked in either direction join the same chain.
        Iterator<Dependency> it = dependencyNode3.dependents.iterator();
        while (it.hasNext()) {
            Dependency next = it.next();
            if (next instanceof DependencyNode) {
                collect((DependencyNode) next, i, stack, chainRun);
            }
        }
        Iterator<Dependency> it2 = dependencyNode2.dependents.iterator();
        while (it2.hasNext()) {
            Dependency next2 = it2.next();
            if (next2 instanceof DependencyNode) {
                collect((DependencyNode) next2, i, stack, chainRun);
            }
        }
        // In orientation 1, a BarrierRun's baseline dependents are followed as well.
        if ((i == 1) && (run instanceof BarrierRun)) {
            Iterator<Dependency> it3 = ((BarrierRun) run).baseline.dependents.iterator();
            while (it3.hasNext()) {
                Dependency next3 = it3.next();
                if (next3 instanceof DependencyNode) {
                    collect((DependencyNode) next3, i, stack, chainRun);
                }
            }
        }
        Iterator<DependencyNode> it4 = dependencyNode3.dependencies.iterator();
        while (it4.hasNext()) {
            collect(it4.next(), i, stack, chainRun);
        }
        Iterator<DependencyNode> it5 = dependencyNode2.dependencies.iterator();
        while (it5.hasNext()) {
            collect(it5.next(), i, stack, chainRun);
        }
        // Same as above, for the baseline's dependencies.
        if ((i == 1) && (run instanceof BarrierRun)) {
            Iterator<DependencyNode> it6 = ((BarrierRun) run).baseline.dependencies.iterator();
            while (it6.hasNext()) {
                collect(it6.next(), i, stack, chainRun);
            }
        }
    }

    /**
     * Sets each child's match-constraint types and measures the children whose size follows from
     * fixed, wrap or parent sizes, ratios or percentages. Children it resolves get measured set to
     * true. Wrap-only cases store just a wrapValue and stay unmeasured for applyResolvedSizes.
     */
    public final void applyMatchConstraints(LayoutContainer container) {
        ArrayList<ConstraintWidget> arrayList = container.children;
        DimensionBehaviour[] dimensionBehaviourArr = container.dimensionBehaviours;
        Iterator<ConstraintWidget> it = arrayList.iterator();
        while (it.hasNext()) {
            ConstraintWidget next = it.next();
            DimensionBehaviour[] dimensionBehaviourArr2 = next.dimensionBehaviours;
            ConstraintAnchor[] constraintAnchorArr = next.anchors;
            ConstraintAnchor constraintAnchor = next.bottomAnchor;
            ConstraintAnchor constraintAnchor2 = next.topAnchor;
            ConstraintAnchor constraintAnchor3 = next.rightAnchor;
            ConstraintAnchor constraintAnchor4 = next.leftAnchor;
            DimensionBehaviour dimensionBehaviour = dimensionBehaviourArr2[0];
            DimensionBehaviour dimensionBehaviour2 = dimensionBehaviourArr2[1];
            // 8 marks a gone widget
            if (next.visibility == 8) {
                next.measured = true;
                continue;
            }
            // A percent width below 1 on a MATCH_CONSTRAINT width forces type 2 (percent); for
            // example, 0.5 is later applied as half the container width.
            float f = next.matchConstraintPercentWidth;
            if (f < 1.0f && dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                next.matchConstraintDefaultWidth = 2;
            }
            float f2 = next.matchConstraintPercentHeight;
            if (f2 < 1.0f && dimensionBehaviour2 == DimensionBehaviour.MATCH_CONSTRAINT) {
                next.matchConstraintDefaultHeight = 2;
            }
            // With a ratio, the MATCH_CONSTRAINT side gets type 3 when the other side is wrap or
            // fixed. When both sides are MATCH_CONSTRAINT, only a side still at type 0 becomes
            // type 3.
            if (next.dimensionRatio > 0.0f) {
                DimensionBehaviour dimensionBehaviour3 = DimensionBehaviour.MATCH_CONSTRAINT;
                if (dimensionBehaviour == dimensionBehaviour3 && (dimensionBehaviour2 == DimensionBehaviour.WRAP_CONTENT || dimensionBehaviour2 == DimensionBehaviour.FIXED)) {
                    next.matchConstraintDefaultWidth = 3;
                } else if (dimensionBehaviour2 == dimensionBehaviour3 && (dimensionBehaviour == DimensionBehaviour.WRAP_CONTENT || dimensionBehaviour == DimensionBehaviour.FIXED)) {
                    next.matchConstraintDefaultHeight = 3;
                } else if (dimensionBehaviour == dimensionBehaviour3 && dimensionBehaviour2 == dimensionBehaviour3) {
                    if (next.matchConstraintDefaultWidth == 0) {
                        next.matchConstraintDefaultWidth = 3;
                    }
                    if (next.matchConstraintDefaultHeight == 0) {
                        next.matchConstraintDefaultHeight = 3;
                    }
                }
            }
            DimensionBehaviour dimensionBehaviour5 = DimensionBehaviour.MATCH_CONSTRAINT;
            // Type 1 needs both horizontal targets; if either is missing, the width falls back to
            // WRAP_CONTENT, and the same holds for height below.
            if (dimensionBehaviour == dimensionBehaviour5 && next.matchConstraintDefaultWidth == 1 && (constraintAnchor4.target == null || constraintAnchor3.target == null)) {
                dimensionBehaviour = DimensionBehaviour.WRAP_CONTENT;
            }
            if (dimensionBehaviour2 == dimensionBehaviour5 && next.matchConstraintDefaultHeight == 1 && (constraintAnchor2.target == null || constraintAnchor.target == null)) {
                dimensionBehaviour2 = DimensionBehaviour.WRAP_CONTENT;
            }
            // The adjusted behaviours and types are copied to the runs, so later passes see the
            // fallbacks.
            WidgetRun widgetRun = next.horizontalRun;
            widgetRun.dimensionBehaviour = dimensionBehaviour;
            int i2 = next.matchConstraintDefaultWidth;
            widgetRun.matchConstraintsType = i2;
            WidgetRun widgetRun2 = next.verticalRun;
            widgetRun2.dimensionBehaviour = dimensionBehaviour2;
            int i3 = next.matchConstraintDefaultHeight;
            widgetRun2.matchConstraintsType = i3;
            DimensionBehaviour dimensionBehaviour6 = DimensionBehaviour.MATCH_PARENT;
            // When neither side depends on constraints, the widget is measured once. A
            // MATCH_PARENT width becomes the container width minus both margins, for example 400 -
            // 16 - 16 = 368, measured as FIXED.
            if ((dimensionBehaviour == dimensionBehaviour6 || dimensionBehaviour == DimensionBehaviour.FIXED || dimensionBehaviour == DimensionBehaviour.WRAP_CONTENT) && (dimensionBehaviour2 == dimensionBehaviour6 || dimensionBehaviour2 == DimensionBehaviour.FIXED || dimensionBehaviour2 == DimensionBehaviour.WRAP_CONTENT)) {
                int width = next.getWidth();
                if (dimensionBehaviour == dimensionBehaviour6) {
                    width = (container.getWidth() - constraintAnchor4.margin) - constraintAnchor3.margin;
                    dimensionBehaviour = DimensionBehaviour.FIXED;
                }
                int height = next.getHeight();
                if (dimensionBehaviour2 == dimensionBehaviour6) {
                    height = (container.getHeight() - constraintAnchor2.margin) - constraintAnchor.margin;
                    dimensionBehaviour2 = DimensionBehaviour.FIXED;
                }
                measureWidget(next, dimensionBehaviour, width, dimensionBehaviour2, height);
                next.horizontalRun.dimension.resolve(next.getWidth());
                next.verticalRun.dimension.resolve(next.getHeight());
                next.measured = true;
                continue;
            }
            if (dimensionBehaviour == dimensionBehaviour5 && (dimensionBehaviour2 == DimensionBehaviour.WRAP_CONTENT || dimensionBehaviour2 == DimensionBehaviour.FIXED)) {
                // Ratio case: the height is measured first, wrapped if needed, and width = height
                // × ratio rounded; for example, height 100 and ratio 1.5 give width 150.
                if (i2 == 3) {
                    if (dimensionBehaviour2 == DimensionBehaviour.WRAP_CONTENT) {
                        measureWidget(next, dimensionBehaviour2, 0, dimensionBehaviour2, 0);
                    }
                    int height2 = next.getHeight();
                    int i4 = (int) ((height2 * next.dimensionRatio) + 0.5f);
                    DimensionBehaviour dimensionBehaviour7 = DimensionBehaviour.FIXED;
                    measureWidget(next, dimensionBehaviour7, i4, dimensionBehaviour7, height2);
                    next.horizontalRun.dimension.resolve(next.getWidth());
                    next.verticalRun.dimension.resolve(next.getHeight());
                    next.measured = true;
                    continue;
                }
                // Type 1 measures as wrap but only records wrapValue; the widget stays unmeasured.
                if (i2 == 1) {
                    measureWidget(next, DimensionBehaviour.WRAP_CONTENT, 0, dimensionBehaviour2, 0);
                    next.horizontalRun.dimension.wrapValue = next.getWidth();
                    continue;
                }
                // The percent width is resolved only when the container width is FIXED or
                // MATCH_PARENT; for example, 0.5 × 300 + 0.5 gives 150. Otherwise control falls
                // through to the vertical checks.
                if (i2 == 2) {
                    DimensionBehaviour dimensionBehaviour8 = dimensionBehaviourArr[0];
                    DimensionBehaviour dimensionBehaviour9 = DimensionBehaviour.FIXED;
                    if (dimensionBehaviour8 == dimensionBehaviour9 || dimensionBehaviour8 == dimensionBehaviour6) {
                        measureWidget(next, dimensionBehaviour9, (int) ((f * container.getWidth()) + 0.5f), dimensionBehaviour2, next.getHeight());
                        next.horizontalRun.dimension.resolve(next.getWidth());
                        next.verticalRun.dimension.resolve(next.getHeight());
                        next.measured = true;
                        continue;
                    }
                } else if (constraintAnchorArr[0].target == null || constraintAnchorArr[1].target == null) {
                    measureWidget(next, DimensionBehaviour.WRAP_CONTENT, 0, dimensionBehaviour2, 0);
                    next.horizontalRun.dimension.resolve(next.getWidth());
                    next.verticalRun.dimension.resolve(next.getHeight());
                    next.measured = true;
                    continue;
                }
            }
            // Mirror of the width branch, for a MATCH_CONSTRAINT height.
            if (dimensionBehaviour2 == dimensionBehaviour5 && (dimensionBehaviour == DimensionBehaviour.WRAP_CONTENT || dimensionBehaviour == DimensionBehaviour.FIXED)) {
                if (i3 == 3) {
                    if (dimensionBehaviour == DimensionBehaviour.WRAP_CONTENT) {
                        measureWidget(next, DimensionBehaviour.WRAP_CONTENT, 0, DimensionBehaviour.WRAP_CONTENT, 0);
                    }
                    int width2 = next.getWidth();
                    float f3 = next.dimensionRatio;
                    // A ratio side of -1 inverts the ratio; for example, width 200 and ratio 2
                    // give height 100 instead of 400.
                    if (next.dimensionRatioSide == -1) {
                        f3 = 1.0f / f3;
                    }
                    int i5 = (int) ((width2 * f3) + 0.5f);
                    DimensionBehaviour dimensionBehaviour10 = DimensionBehaviour.FIXED;
                    measureWidget(next, dimensionBehaviour10, width2, dimensionBehaviour10, i5);
                    next.horizontalRun.dimension.resolve(next.getWidth());
                    next.verticalRun.dimension.resolve(next.getHeight());
                    next.measured = true;
                    continue;
                }
                if (i3 == 1) {
                    measureWidget(next, dimensionBehaviour, 0, DimensionBehaviour.WRAP_CONTENT, 0);
                    next.verticalRun.dimension.wrapValue = next.getHeight();
                    continue;
                }
                if (i3 == 2) {
                    DimensionBehaviour dimensionBehaviour11 = dimensionBehaviourArr[1];
                    DimensionBehaviour dimensionBehaviour12 = DimensionBehaviour.FIXED;
                    if (dimensionBehaviour11 == dimensionBehaviour12 || dimensionBehaviour11 == dimensionBehaviour6) {
                        measureWidget(next, dimensionBehaviour, next.getWidth(), dimensionBehaviour12, (int) ((f2 * container.getHeight()) + 0.5f));
                        next.horizontalRun.dimension.resolve(next.getWidth());
                        next.verticalRun.dimension.resolve(next.getHeight());
                        next.measured = true;
                        continue;
                    }
                } else if (constraintAnchorArr[2].target == null || constraintAnchorArr[3].target == null) {
                    measureWidget(next, DimensionBehaviour.WRAP_CONTENT, 0, dimensionBehaviour2, 0);
                    next.horizontalRun.dimension.resolve(next.getWidth());
                    next.verticalRun.dimension.resolve(next.getHeight());
                    next.measured = true;
                    continue;
                }
            }
            // Both sides MATCH_CONSTRAINT: type 1 on either side records wrap values for both.
            // Both type 2 resolves only when the container is FIXED in both directions.
            if (dimensionBehaviour == dimensionBehaviour5 && dimensionBehaviour2 == dimensionBehaviour5) {
                if (i2 == 1 || i3 == 1) {
                    measureWidget(next, DimensionBehaviour.WRAP_CONTENT, 0, DimensionBehaviour.WRAP_CONTENT, 0);
                    next.horizontalRun.dimension.wrapValue = next.getWidth();
                    next.verticalRun.dimension.wrapValue = next.getHeight();
                } else if (i3 == 2 && i2 == 2) {
                    DimensionBehaviour dimensionBehaviour13 = dimensionBehaviourArr[0];
                    DimensionBehaviour dimensionBehaviour14 = DimensionBehaviour.FIXED;
                    if (dimensionBehaviour13 == dimensionBehaviour14 && dimensionBehaviourArr[1] == dimensionBehaviour14) {
                        measureWidget(next, dimensionBehaviour14, (int) ((f * container.getWidth()) + 0.5f), dimensionBehaviour14, (int) ((f2 * container.getHeight()) + 0.5f));
                        next.horizontalRun.dimension.resolve(next.getWidth());
                        next.verticalRun.dimension.resolve(next.getHeight());
                        next.measured = true;
                    }
                }
            }
        }
    }

    /**
     * Rebuilds runs from scratch, then rebuilds chainRuns from the container's runs.
     */
    public final void build() {
        ArrayList<WidgetRun> arrayList = this.runs;
        arrayList.clear();
        LayoutContainer constraintWidget = this.root;
        constraintWidget.horizontalRun.clear();
        constraintWidget.verticalRun.clear();
        arrayList.add(constraintWidget.horizontalRun);
        arrayList.add(constraintWidget.verticalRun);
        Iterator<ConstraintWidget> it = constraintWidget.children.iterator();
        HashSet hashSet = null;
        while (it.hasNext()) {
            ConstraintWidget it2 = it.next();
            // Each build creates a new HelperRun with the helper's orientation; the helper's own
            // runs are cleared but not added.
            if (it2 instanceof HelperWidget) {
                WidgetRun widgetRun = new HelperRun(it2);
                it2.horizontalRun.clear();
                it2.verticalRun.clear();
                widgetRun.orientation = ((HelperWidget) it2).orientation;
                arrayList.add(widgetRun);
                continue;
            }
            // An anchored axis uses a lazily created WidgetAnchorRun, gathered in a set so each
            // appears once. The set is appended after all other runs, in no defined order.
            if (it2.isHorizontalAnchored()) {
                if (it2.horizontalAnchorRun == null) {
                    it2.horizontalAnchorRun = new WidgetAnchorRun(it2, 0);
                }
                if (hashSet == null) {
                    hashSet = new HashSet();
                }
                hashSet.add(it2.horizontalAnchorRun);
            } else {
                arrayList.add(it2.horizontalRun);
            }
            if (it2.isVerticalAnchored()) {
                if (it2.verticalAnchorRun == null) {
                    it2.verticalAnchorRun = new WidgetAnchorRun(it2, 1);
                }
                if (hashSet == null) {
                    hashSet = new HashSet();
                }
                hashSet.add(it2.verticalAnchorRun);
            } else {
                arrayList.add(it2.verticalRun);
            }
            // A guideline adds an extra GuidelineRun besides its horizontal and vertical runs.
            if (it2 instanceof Guideline) {
                arrayList.add(new GuidelineRun(it2));
            }
        }
        if (hashSet != null) {
            arrayList.addAll(hashSet);
        }
        // Every run is cleared in a separate pass before any apply, so no clear follows an apply
        // within the same build.
        for (WidgetRun widgetRun : arrayList) {
            widgetRun.clear();
        }
        for (WidgetRun widgetRun2 : arrayList) {
            // The root's runs are cleared but never applied.
            if (widgetRun2.widget != constraintWidget) {
                widgetRun2.apply();
            }
        }
        ArrayList arrayList2 = this.chainRuns;
        arrayList2.clear();
        ConstraintWidget constraintWidget2 = this.container;
        // Horizontal chains are collected from orientation 0, then vertical chains from
        // orientation 1.
        collectRoots(constraintWidget2.horizontalRun, 0, arrayList2);
        collectRoots(constraintWidget2.verticalRun, 1, arrayList2);
        this.needsBuild = false;
    }

    /**
     * Returns the largest extent over the chains matching the orientation, truncated to int; with
     * no chains it returns 0.
     */
    public final int computeLength(LayoutContainer container, int orientation) {
        ArrayList<ChainRun> arrayList = this.chainRuns;
        int size = arrayList.size();
        long j = 0;
        for (int i = 0; i < size; i++) {
            WidgetRun widgetRun = arrayList.get(i).firstRun;
            long max;
            // Only chains running in the requested orientation contribute
            if (widgetRun instanceof WidgetAnchorRun ? ((WidgetAnchorRun) widgetRun).orientation != orientation : orientation == 0 ? !(widgetRun instanceof HorizontalRun) : !(widgetRun instanceof BarrierRun)) {
                max = 0;
            } else {
                // The chain's first run is compared with the container's start and end in the same
                // orientation to choose one of four cases.
                DependencyNode dependencyNode = (orientation == 0 ? container.horizontalRun : container.verticalRun).start;
                DependencyNode dependencyNode2 = (orientation == 0 ? container.horizontalRun : container.verticalRun).end;
                DependencyNode dependencyNode3 = widgetRun.start;
                DependencyNode dependencyNode4 = widgetRun.end;
                boolean contains = dependencyNode3.dependencies.contains(dependencyNode);
                boolean contains2 = dependencyNode4.dependencies.contains(dependencyNode2);
                long distance = widgetRun.getDistance();
                // Connected to both container edges: the slack on each side is spread using the
                // widget's bias. The total stays 0 when the bias is not positive.
                if (contains && contains2) {
                    long startPosition = ChainRun.traverseStart(dependencyNode3, 0L);
                    long endPosition = ChainRun.traverseEnd(dependencyNode4, 0L);
                    long j2 = startPosition - distance;
                    int i2 = dependencyNode4.offset;
                    if (j2 >= (-i2)) {
                        j2 += (long) i2;
                    }
                    long j3 = (-endPosition) - distance;
                    long i3 = dependencyNode3.offset;
                    long j4 = j3 - i3;
                    if (j4 >= i3) {
                        j4 -= i3;
                    }
                    ConstraintWidget constraintWidget = widgetRun.widget;
                    float biasPercent;
                    if (orientation == 0) {
                        biasPercent = constraintWidget.horizontalBiasPercent;
                    } else if (orientation == 1) {
                        biasPercent = constraintWidget.verticalBiasPercent;
                    } else {
                        biasPercent = -1.0f;
                    }
                    float total = biasPercent > 0.0f ? (long) ((j2 / (1.0f - biasPercent)) + (j4 / biasPercent)) : 0L;
                    long j5 = (long) ((total * biasPercent) + 0.5f);
                    long j6 = j5 + distance + (long) PathHelpers.lerp(1.0f, biasPercent, total, 0.5f);
                    max = dependencyNode3.offset + j6 - dependencyNode4.offset;
                } else if (contains) {
                    max = Math.max(ChainRun.traverseStart(dependencyNode3, dependencyNode3.offset), dependencyNode3.offset + distance);
                } else if (contains2) {
                    max = Math.max(-ChainRun.traverseEnd(dependencyNode4, dependencyNode4.offset), -dependencyNode4.offset + distance);
                } else {
                    long offset = dependencyNode3.offset;
                    max = widgetRun.getDistance() + offset - dependencyNode4.offset;
                }
            }
            j = Math.max(j, max);
        }
        return (int) j;
    }

    /**
     * Seeds collect with no chain for each dependent of the run's start and end, so each newly
     * reached run starts its own chain. A dependent WidgetRun is entered through its matching
     * start or end node.
     */
    public final void collectRoots(WidgetRun run, int i, ArrayList stack) {
        DependencyNode dependencyNode = run.start;
        DependencyNode dependencyNode2 = run.end;
        Iterator<Dependency> it = dependencyNode.dependents.iterator();
        while (it.hasNext()) {
            Dependency next = it.next();
            if (next instanceof DependencyNode) {
                collect((DependencyNode) next, i, stack, null);
            } else if (next instanceof WidgetRun) {
                collect(((WidgetRun) next).start, i, stack, null);
            }
        }
        Iterator<Dependency> it2 = dependencyNode2.dependents.iterator();
        while (it2.hasNext()) {
            Dependency next2 = it2.next();
            if (next2 instanceof DependencyNode) {
                collect((DependencyNode) next2, i, stack, null);
            } else if (next2 instanceof WidgetRun) {
                collect(((WidgetRun) next2).end, i, stack, null);
            }
        }
        // When i is 1, the run must be a BarrierRun, or the cast throws ClassCastException.
        if (i == 1) {
            Iterator<Dependency> it3 = ((BarrierRun) run).baseline.dependents.iterator();
            while (it3.hasNext()) {
                Dependency next3 = it3.next();
                if (next3 instanceof DependencyNode) {
                    collect((DependencyNode) next3, i, stack, null);
                }
            }
        }
    }

    /**
     * Fills the shared measure with the behaviours and sizes, calls the measurer, then copies
     * width, height and baseline back onto the widget.
     */
    public final void measureWidget(ConstraintWidget constraintWidget, DimensionBehaviour dimensionBehaviour, int i, DimensionBehaviour dimensionBehaviour2, int i2) {
        MeasureResult2 measureResult2 = this.measure;
        measureResult2.horizontalBehavior = dimensionBehaviour;
        measureResult2.verticalBehavior = dimensionBehaviour2;
        measureResult2.horizontalDimension = i;
        measureResult2.verticalDimension = i2;
        this.measurer.measure(constraintWidget, measureResult2);
        constraintWidget.setWidth(measureResult2.width);
        constraintWidget.setHeight(measureResult2.height);
        constraintWidget.hasBaseline = measureResult2.hasBaseline;
        constraintWidget.setBaselineDistance(measureResult2.baseline);
    }

    /**
     * Second pass over children still unmeasured. It uses dimension nodes resolved since
     * applyMatchConstraints to measure widgets whose size is now known.
     */
    public final void applyResolvedSizes() {
        boolean z;
        Iterator<ConstraintWidget> it = this.container.children.iterator();
        while (it.hasNext()) {
            ConstraintWidget widget = it.next();
            if (!widget.measured) {
                DimensionBehaviour[] dimensionBehaviourArr = widget.dimensionBehaviours;
                DimensionBehaviour dimensionBehaviour = dimensionBehaviourArr[0];
                DimensionBehaviour dimensionBehaviour2 = dimensionBehaviourArr[1];
                int i = widget.matchConstraintDefaultWidth;
                int i2 = widget.matchConstraintDefaultHeight;
                DimensionBehaviour dimensionBehaviour3 = DimensionBehaviour.WRAP_CONTENT;
                boolean z2 = true;
                // An axis counts as wrapping when it is WRAP_CONTENT or MATCH_CONSTRAINT of type
                // 1.
                if (dimensionBehaviour == dimensionBehaviour3 || (dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT && i == 1)) {
                    z = true;
                } else {
                    z = false;
                }
                if (dimensionBehaviour2 != dimensionBehaviour3 && (dimensionBehaviour2 != DimensionBehaviour.MATCH_CONSTRAINT || i2 != 1)) {
                    z2 = false;
                }
                DependencyNode dimensionDependency = widget.horizontalRun.dimension;
                boolean z3 = dimensionDependency.resolved;
                DependencyNode dimensionDependency2 = widget.verticalRun.dimension;
                boolean z4 = dimensionDependency2.resolved;
                // Both dimensions resolved: the widget is measured FIXED on both axes and marked
                // measured.
                if (z3 && z4) {
                    DimensionBehaviour dimensionBehaviour4 = DimensionBehaviour.FIXED;
                    measureWidget(widget, dimensionBehaviour4, dimensionDependency.value, dimensionBehaviour4, dimensionDependency2.value);
                    widget.measured = true;
                } else if (z3 && z2) {
                    measureWidget(widget, DimensionBehaviour.FIXED, dimensionDependency.value, dimensionBehaviour3, dimensionDependency2.value);
                    WidgetRun verticalWidgetRun = widget.verticalRun;
                    if (dimensionBehaviour2 == DimensionBehaviour.MATCH_CONSTRAINT) {
                        verticalWidgetRun.dimension.wrapValue = widget.getHeight();
                    } else {
                        verticalWidgetRun.dimension.resolve(widget.getHeight());
                        widget.measured = true;
                    }
                } else if (z4 && z) {
                    measureWidget(widget, dimensionBehaviour3, dimensionDependency.value, DimensionBehaviour.FIXED, dimensionDependency2.value);
                    WidgetRun horizontalWidgetRun = widget.horizontalRun;
                    if (dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                        horizontalWidgetRun.dimension.wrapValue = widget.getWidth();
                    } else {
                        horizontalWidgetRun.dimension.resolve(widget.getWidth());
                        widget.measured = true;
                    }
                }
                // The baseline is resolved only for widgets now measured that have a baseline
                // dimension.
                if (widget.measured) {
                    BaselineDimension baselineDimension = widget.verticalRun.baselineDimension;
                    if (baselineDimension != null) {
                        baselineDimension.resolve(widget.baselineDistance);
                    }
                }
            }
        }
    }
}
