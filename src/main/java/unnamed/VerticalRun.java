/*
 * Resolves a constraint widget's vertical position and height through a graph of resolvable nodes:
 * start, end, baseline and the height dimension. apply() runs first: it reads the widget's anchors
 * and sizing behaviour, then either resolves the height outright or registers which nodes each of
 * these depends on. update() is then called as dependencies settle; it computes ratio or percent
 * heights and places start and end between their targets using the vertical bias. applyToWidget()
 * copies a resolved start into the widget's mY, and clear() and reset() wipe node state before the
 * graph is rebuilt.
 */
package unnamed;

import java.util.ArrayList;

public final class VerticalRun extends WidgetRun {
    /**
     * apply() creates this only when the widget has a baseline; it is then passed as the
     * dependency when baseline is linked from start, or start from baseline.
     */
    public RunHelper helper;
    /**
     * Baseline node: linked from start by the widget's baseline distance, or to the baseline
     * anchor's target when that anchor alone is connected.
     */
    public ResolvableNode baseline;

    public VerticalRun(ConstraintWidget widget) {
        super(widget);
    }

    /**
     * Called as dependencies settle. In CENTER mode the top and bottom anchors are passed to l
     * with 1; otherwise the height may first be finished from a ratio or percent, and then start
     * and end are placed.
     */
    @Override
    public final void update(Dependency dependency) {
        switch (this.mRunType) {
            case CENTER: {
                ConstraintWidget widget = this.mWidget;
                l(widget.mTop, widget.mBottom, 1);
                return;
            }
            default: {
                DimensionDependency dimension = this.mDimension;
                // Height is derived here only for MATCH_CONSTRAINT while the dimension is ready
                // but unresolved; a fixed or already resolved height skips straight to
                // positioning.
                if (dimension.readyToSolve && !dimension.resolved && this.mDimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
                    ConstraintWidget widget = this.mWidget;
                    int heightMode = widget.mMatchConstraintDefaultHeight;
                    // Mode 2 takes a percent of the parent's height and mode 3 a ratio of this
                    // widget's resolved width; any other mode leaves the height to the positioning
                    // step below.
                    if (heightMode != 2) {
                        if (heightMode == 3) {
                            ResolvableNode otherDimension = widget.horizontalRun.mDimension;
                            if (otherDimension.resolved) {
                                // With width 200 and ratio 2.0, side 0 multiplies to 400, while
                                // side 1 or -1 divides to 100; any other side resolves to 0.
                                // Adding 0.5 before the int cast rounds non-negative results to
                                // the nearest integer.
                                int ratioSide = widget.mDimensionRatioSide;
                                int size;
                                if (ratioSide != -1) {
                                    if (ratioSide == 0) {
                                        size = (int) ((((float) otherDimension.value) * widget.mDimensionRatio) + 0.5f);
                                    } else if (ratioSide != 1) {
                                        size = 0;
                                    } else {
                                        size = (int) ((((float) otherDimension.value) / widget.mDimensionRatio) + 0.5f);
                                    }
                                } else {
                                    size = (int) ((((float) otherDimension.value) / widget.mDimensionRatio) + 0.5f);
                                }
                                // An unresolved width leaves the height untouched here; apply()
                                // listed this dimension among the width's dependencies for this
                                // case.
                                dimension.resolve(size);
                            }
                        }
                    } else {
                        ConstraintWidget parent = widget.mParent;
                        if (parent != null) {
                            ResolvableNode parentDimension = parent.verticalRun.mDimension;
                            if (parentDimension.resolved) {
                                float percent = widget.mMatchConstraintPercentHeight;
                                // Example: parent height 800 and percent 0.25 resolve to 200; with
                                // no parent, or an unresolved parent height, the dimension stays
                                // unresolved.
                                dimension.resolve((int) ((((float) parentDimension.value) * percent) + 0.5f));
                            }
                        }
                    }
                }
                // Positioning needs both start and end ready to solve, and at least one of start,
                // end or height still unresolved.
                ResolvableNode start = this.start;
                boolean startReady = start.readyToSolve;
                ArrayList startTargets = start.targets;
                if (startReady) {
                    ResolvableNode end = this.end;
                    boolean endReady = end.readyToSolve;
                    ArrayList endTargets = end.targets;
                    if (endReady && (!start.resolved || !end.resolved || !dimension.resolved)) {
                        if (!dimension.resolved && this.mDimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
                            ConstraintWidget widget = this.mWidget;
                            // With default mode 0 outside a vertical chain, start and end snap to
                            // their first targets plus margins and the height becomes their gap.
                            // Top target 100 with margin 8 and bottom target 500 with margin -8
                            // give start 108, end 492 and height 384. Both target lists must hold
                            // an element here.
                            if (widget.mMatchConstraintDefaultWidth == 0 && !widget.isInVerticalChain()) {
                                ResolvableNode startTarget = (ResolvableNode) startTargets.get(0);
                                ResolvableNode endTarget = (ResolvableNode) endTargets.get(0);
                                int startValue = startTarget.value + start.margin;
                                int endValue = endTarget.value + end.margin;
                                start.resolve(startValue);
                                end.resolve(endValue);
                                dimension.resolve(endValue - startValue);
                                return;
                            }
                        }
                        // matchConstraintsType 1 caps the height at the wrap size: 384 available
                        // with wrapValue 120 resolves to 120, while 90 available resolves to 90.
                        if (!dimension.resolved && this.mDimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT && this.matchConstraintsType == 1 && startTargets.size() > 0 && endTargets.size() > 0) {
                            ResolvableNode startTarget = (ResolvableNode) startTargets.get(0);
                            ResolvableNode endTarget = (ResolvableNode) endTargets.get(0);
                            int startValue = startTarget.value + start.margin;
                            int available = endTarget.value + end.margin - startValue;
                            int wrapValue = dimension.wrapValue;
                            if (available < wrapValue) {
                                dimension.resolve(available);
                            } else {
                                dimension.resolve(wrapValue);
                            }
                        }
                        // Places the resolved height inside the gap by bias: start = startPos +
                        // (gap - height) * bias, rounded. Targets 0 and 500 with margins 10 and
                        // -10, height 100 and bias 0.3 give (480 - 100) * 0.3 + 10 = 124, so end
                        // is 224.
                        if (dimension.resolved && startTargets.size() > 0 && endTargets.size() > 0) {
                            ResolvableNode startTarget = (ResolvableNode) startTargets.get(0);
                            ResolvableNode endTarget = (ResolvableNode) endTargets.get(0);
                            int startPos = startTarget.value;
                            int startWithMargin = start.margin + startPos;
                            int endPos = endTarget.value;
                            int endWithMargin = end.margin + endPos;
                            float bias = this.mWidget.mVerticalBiasPercent;
                            // When both ends point at the same node, bias is forced to 0.5 and
                            // margins are ignored, so the height is centred on that node's value.
                            if (startTarget == endTarget) {
                                bias = 0.5f;
                            } else {
                                startPos = startWithMargin;
                                endPos = endWithMargin;
                            }
                            start.resolve((int) ((((float) ((endPos - startPos) - dimension.value)) * bias) + (((float) startPos) + 0.5f)));
                            end.resolve(start.value + dimension.value);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * First settles the height if it can, then wires start, end and baseline. A measured widget
     * with a known height is wired once with plain offsets; every other widget goes through the
     * second wiring block, which also records what the height waits on.
     */
    @Override
    public final void apply() {
        ResolvableNode baseline = this.baseline;
        ConstraintWidget widget = this.mWidget;
        boolean measured = widget.measured;
        DimensionDependency dimension = this.mDimension;
        // A measured widget has its height taken as final before any sizing behaviour is
        // considered.
        if (measured) {
            dimension.resolve(widget.getHeight());
        }
        boolean resolved = dimension.resolved;
        ArrayList dependencies = dimension.dependencies;
        ArrayList targets = dimension.targets;
        ResolvableNode end = this.end;
        ResolvableNode start = this.start;
        if (!resolved) {
            ConstraintWidget current = this.mWidget;
            // Entry 1 of mListDimensionBehaviors is the behaviour this run uses; it is re-read on
            // every apply() that finds the height unresolved.
            this.mDimensionBehavior = current.mListDimensionBehaviors[1];
            if (current.hasBaseline) {
                this.helper = new RunHelper(this);
            }
            DimensionBehaviour behaviour = this.mDimensionBehavior;
            if (behaviour != DimensionBehaviour.MATCH_CONSTRAINT) {
                // MATCH_PARENT inside a FIXED-height parent resolves at once. Parent 600 with top
                // margin 16 and bottom margin 24 gives height 560, with start linked to the
                // parent's start at 16 and end to its end at -24. Returning skips all the anchor
                // wiring below.
                if (behaviour == DimensionBehaviour.MATCH_PARENT) {
                    ConstraintWidget parent = this.mWidget.mParent;
                    if (parent != null && parent.mListDimensionBehaviors[1] == DimensionBehaviour.FIXED) {
                        int height = (parent.getHeight() - this.mWidget.mTop.getMargin()) - this.mWidget.mBottom.getMargin();
                        WidgetRun.addTarget(start, parent.verticalRun.start, this.mWidget.mTop.getMargin());
                        WidgetRun.addTarget(end, parent.verticalRun.end, -this.mWidget.mBottom.getMargin());
                        dimension.resolve(height);
                        return;
                    }
                }
                // FIXED takes the widget's height; any other behaviour stays unresolved at this
                // point.
                if (behaviour == DimensionBehaviour.FIXED) {
                    dimension.resolve(this.mWidget.getHeight());
                }
            }
        } else if (this.mDimensionBehavior == DimensionBehaviour.MATCH_PARENT) {
            ConstraintWidget current = this.mWidget;
            ConstraintWidget parent = current.mParent;
            if (parent != null && parent.mListDimensionBehaviors[1] == DimensionBehaviour.FIXED) {
                WidgetRun.addTarget(start, parent.verticalRun.start, current.mTop.getMargin());
                WidgetRun.addTarget(end, parent.verticalRun.end, -this.mWidget.mBottom.getMargin());
                return;
            }
        }
        boolean resolvedNow = dimension.resolved;
        // Known height on a measured widget: links use fixed offsets through WidgetRun.addTarget,
        // and each branch below returns without reaching the dependency setup.
        if (resolvedNow) {
            ConstraintWidget current = this.mWidget;
            if (current.measured) {
                ConstraintAnchor[] anchors = current.mListAnchors;
                ConstraintAnchor topAnchor = anchors[2];
                ConstraintAnchor topTarget = topAnchor.mTarget;
                // Top and bottom both connected. Inside a vertical chain, only the margins are
                // stored on start and end. Outside one, both nodes are linked to their anchor
                // targets and marked delegateToWidgetRun.
                if (topTarget != null && anchors[3].mTarget != null) {
                    boolean inChain = current.isInVerticalChain();
                    ConstraintWidget owner = this.mWidget;
                    if (inChain) {
                        start.margin = owner.mListAnchors[2].getMargin();
                        end.margin = -this.mWidget.mListAnchors[3].getMargin();
                    } else {
                        ResolvableNode topNode = WidgetRun.getTarget(owner.mListAnchors[2]);
                        if (topNode != null) {
                            WidgetRun.addTarget(start, topNode, this.mWidget.mListAnchors[2].getMargin());
                        }
                        ResolvableNode bottomNode = WidgetRun.getTarget(this.mWidget.mListAnchors[3]);
                        if (bottomNode != null) {
                            WidgetRun.addTarget(end, bottomNode, -this.mWidget.mListAnchors[3].getMargin());
                        }
                        start.delegateToWidgetRun = true;
                        end.delegateToWidgetRun = true;
                    }
                    if (this.mWidget.hasBaseline) {
                        WidgetRun.addTarget(baseline, start, this.mWidget.mBaselineDistance);
                        return;
                    }
                    return;
                }
                // Only top connected: start follows the top target by its margin and end follows
                // start by the resolved height. The bottom-only branch mirrors this with negative
                // offsets.
                if (topTarget != null) {
                    ResolvableNode topNode = WidgetRun.getTarget(topAnchor);
                    if (topNode != null) {
                        WidgetRun.addTarget(start, topNode, this.mWidget.mListAnchors[2].getMargin());
                        WidgetRun.addTarget(end, start, dimension.value);
                        if (this.mWidget.hasBaseline) {
                            WidgetRun.addTarget(baseline, start, this.mWidget.mBaselineDistance);
                            return;
                        }
                    }
                    return;
                }
                ConstraintAnchor bottomAnchor = anchors[3];
                if (bottomAnchor.mTarget != null) {
                    ResolvableNode bottomNode = WidgetRun.getTarget(bottomAnchor);
                    if (bottomNode != null) {
                        WidgetRun.addTarget(end, bottomNode, -this.mWidget.mListAnchors[3].getMargin());
                        WidgetRun.addTarget(start, end, -dimension.value);
                    }
                    if (this.mWidget.hasBaseline) {
                        WidgetRun.addTarget(baseline, start, this.mWidget.mBaselineDistance);
                        return;
                    }
                    return;
                }
                ConstraintAnchor baselineAnchor = anchors[4];
                // Baseline only: baseline sits on its target at offset 0, start at minus
                // baselineDistance from baseline, and end at plus the height from start.
                if (baselineAnchor.mTarget != null) {
                    ResolvableNode baselineNode = WidgetRun.getTarget(baselineAnchor);
                    if (baselineNode != null) {
                        WidgetRun.addTarget(baseline, baselineNode, 0);
                        WidgetRun.addTarget(start, baseline, -this.mWidget.mBaselineDistance);
                        WidgetRun.addTarget(end, start, dimension.value);
                        return;
                    }
                    return;
                }
                // Unconnected widget that has a parent, is not a Guideline2 and has no CENTER
                // connection: start is placed at the widget's current getY() from the parent's
                // start.
                if (!(current instanceof Guideline2) && current.mParent != null && current.getAnchor(AnchorType.CENTER).mTarget == null) {
                    ConstraintWidget owner = this.mWidget;
                    WidgetRun.addTarget(start, owner.mParent.verticalRun.start, owner.getY());
                    WidgetRun.addTarget(end, start, dimension.value);
                    if (this.mWidget.hasBaseline) {
                        WidgetRun.addTarget(baseline, start, this.mWidget.mBaselineDistance);
                        return;
                    }
                }
                return;
            }
        }
        // Unresolved MATCH_CONSTRAINT height: the dimension gains a target that update() needs
        // resolved, and start and end join its dependencies. Mode 3 ties it to the horizontal
        // width, skipped inside a vertical chain or when the width also uses mode 3; mode 2 ties
        // it to the parent's height.
        if (!resolvedNow && this.mDimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
            ConstraintWidget current = this.mWidget;
            int heightMode = current.mMatchConstraintDefaultHeight;
            if (heightMode != 2) {
                if (heightMode == 3 && !current.isInVerticalChain()) {
                    ConstraintWidget owner = this.mWidget;
                    if (owner.mMatchConstraintDefaultWidth != 3) {
                        ResolvableNode otherDimension = owner.horizontalRun.mDimension;
                        targets.add(otherDimension);
                        otherDimension.dependencies.add(dimension);
                        dimension.delegateToWidgetRun = true;
                        dependencies.add(start);
                        dependencies.add(end);
                    }
                }
            } else {
                ConstraintWidget parent = current.mParent;
                if (parent != null) {
                    ResolvableNode parentDimension = parent.verticalRun.mDimension;
                    targets.add(parentDimension);
                    parentDimension.dependencies.add(dimension);
                    dimension.delegateToWidgetRun = true;
                    dependencies.add(start);
                    dependencies.add(end);
                }
            }
        } else {
            // Any other height, resolved or not MATCH_CONSTRAINT, registers this run as a
            // dependent of the dimension instead.
            dimension.addDependency(this);
        }
        // Second wiring pass for widgets the measured path did not handle. Here most links go
        // through the instance addTarget with a sign of 1 or -1 and a dependency node (the
        // dimension or helper) rather than a fixed number.
        ConstraintWidget current = this.mWidget;
        ConstraintAnchor[] anchors = current.mListAnchors;
        ConstraintAnchor topAnchor = anchors[2];
        ConstraintAnchor topTarget = topAnchor.mTarget;
        if (topTarget != null && anchors[3].mTarget != null) {
            boolean inChain = current.isInVerticalChain();
            ConstraintWidget owner = this.mWidget;
            if (inChain) {
                start.margin = owner.mListAnchors[2].getMargin();
                end.margin = -this.mWidget.mListAnchors[3].getMargin();
            } else {
                ResolvableNode topNode = WidgetRun.getTarget(owner.mListAnchors[2]);
                ResolvableNode bottomNode = WidgetRun.getTarget(this.mWidget.mListAnchors[3]);
                if (topNode != null) {
                    topNode.addDependency(this);
                }
                if (bottomNode != null) {
                    bottomNode.addDependency(this);
                }
                // Sends later update() calls to the CENTER branch, after this run has been
                // registered on both anchor targets.
                this.mRunType = ResolutionMode.CENTER;
            }
            if (this.mWidget.hasBaseline) {
                addTarget(baseline, start, 1, this.helper);
            }
        } else if (topTarget != null) {
            ResolvableNode topNode = WidgetRun.getTarget(topAnchor);
            if (topNode != null) {
                WidgetRun.addTarget(start, topNode, this.mWidget.mListAnchors[2].getMargin());
                addTarget(end, start, 1, dimension);
                if (this.mWidget.hasBaseline) {
                    addTarget(baseline, start, 1, this.helper);
                }
                DimensionBehaviour behaviour = this.mDimensionBehavior;
                DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
                // A MATCH_CONSTRAINT height with a positive ratio and a MATCH_CONSTRAINT width
                // makes the two dimensions reference each other, and the dimension records this
                // run.
                if (behaviour == matchConstraint) {
                    ConstraintWidget owner = this.mWidget;
                    if (owner.mDimensionRatio > 0.0f) {
                        WidgetRun horizontalRun = owner.horizontalRun;
                        if (horizontalRun.mDimensionBehavior == matchConstraint) {
                            horizontalRun.mDimension.dependencies.add(dimension);
                            targets.add(this.mWidget.horizontalRun.mDimension);
                            dimension.run = this;
                        }
                    }
                }
            }
        } else {
            ConstraintAnchor bottomAnchor = anchors[3];
            if (bottomAnchor.mTarget != null) {
                ResolvableNode bottomNode = WidgetRun.getTarget(bottomAnchor);
                if (bottomNode != null) {
                    WidgetRun.addTarget(end, bottomNode, -this.mWidget.mListAnchors[3].getMargin());
                    // Bottom-only mirror of the top case: start is derived from end with sign -1
                    // and the dimension.
                    addTarget(start, end, -1, dimension);
                    if (this.mWidget.hasBaseline) {
                        addTarget(baseline, start, 1, this.helper);
                    }
                }
            } else {
                ConstraintAnchor baselineAnchor = anchors[4];
                if (baselineAnchor.mTarget != null) {
                    ResolvableNode baselineNode = WidgetRun.getTarget(baselineAnchor);
                    if (baselineNode != null) {
                        WidgetRun.addTarget(baseline, baselineNode, 0);
                        addTarget(start, baseline, -1, this.helper);
                        addTarget(end, start, 1, dimension);
                    }
                } else if (!(current instanceof Guideline2)) {
                    ConstraintWidget parent = current.mParent;
                    if (parent != null) {
                        WidgetRun.addTarget(start, parent.verticalRun.start, current.getY());
                        addTarget(end, start, 1, dimension);
                        if (this.mWidget.hasBaseline) {
                            addTarget(baseline, start, 1, this.helper);
                        }
                        DimensionBehaviour behaviour = this.mDimensionBehavior;
                        DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
                        if (behaviour == matchConstraint) {
                            ConstraintWidget owner = this.mWidget;
                            if (owner.mDimensionRatio > 0.0f) {
                                WidgetRun horizontalRun = owner.horizontalRun;
                                if (horizontalRun.mDimensionBehavior == matchConstraint) {
                                    horizontalRun.mDimension.dependencies.add(dimension);
                                    targets.add(this.mWidget.horizontalRun.mDimension);
                                    dimension.run = this;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A dimension with no targets depends on nothing, so it is marked ready to solve at once.
        if (targets.size() == 0) {
            dimension.readyToSolve = true;
        }
    }

    /**
     * Only a resolved start is copied into mY; an unresolved one leaves the widget's previous y
     * unchanged.
     */
    @Override
    public final void applyToWidget() {
        ResolvableNode start = this.start;
        if (start.resolved) {
            this.mWidget.mY = start.value;
        }
    }

    /**
     * Drops the run group and clears all four nodes so the graph can be rebuilt.
     */
    @Override
    public final void clear() {
        this.mRunGroup = null;
        this.start.clear();
        this.end.clear();
        this.baseline.clear();
        this.mDimension.clear();
        this.mResolved = false;
    }

    /**
     * A wrap size can be computed unless the height is MATCH_CONSTRAINT with a default height mode
     * other than 0.
     */
    @Override
    public final boolean supportsWrapComputation() {
        if (this.mDimensionBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
            if (this.mWidget.mMatchConstraintDefaultHeight == 0) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Unlike clear(), keeps mRunGroup and sets each node's resolved flag to false after clearing
     * it; the dimension only has its flag reset and is not cleared.
     */
    public final void reset() {
        this.mResolved = false;
        ResolvableNode start = this.start;
        start.clear();
        start.resolved = false;
        ResolvableNode end = this.end;
        end.clear();
        end.resolved = false;
        ResolvableNode baseline = this.baseline;
        baseline.clear();
        baseline.resolved = false;
        this.mDimension.resolved = false;
    }

    @Override
    public final String toString() {
        return "VerticalRun " + this.mWidget.mDebugName;
    }
}
