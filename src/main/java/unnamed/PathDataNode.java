/*
 * Holds one SVG path command letter with its numeric parameters and replays arrays of such nodes
 * onto an android Path. applyPathData walks the nodes in order, keeping the current point, last
 * control point and sub-path start across nodes, so relative, smooth and close commands resolve
 * against earlier ones. Elliptical arcs go through arcTo, which converts the SVG endpoint form to
 * a centre and angles and emits cubic Bezier segments.
 */
package unnamed;

import android.graphics.Path;

public final class PathDataNode {
    /**
     * Command letter in SVG path syntax; upper case means absolute coordinates and lower case
     * relative ones, as handled in applyPathData.
     */
    public char command;
    /**
     * Flattened parameter groups; applyPathData reads them in steps of the command's group size,
     * so the length must be a multiple of that size or indexing runs past the end.
     */
    public final float[] params;

    public PathDataNode(char command, float[] params) {
        this.command = command;
        // Keeps the caller's array reference, so later writes to that array show up in this node.
        this.params = params;
    }

    public PathDataNode(PathDataNode pathDataNode) {
        this.command = pathDataNode.command;
        float[] params = pathDataNode.params;
        // params comes from ArrayCopies.copyOf over the source's full length instead of taking the
        // source field itself.
        this.params = ArrayCopies.copyOf(params, params.length);
    }

    // Approximates an elliptical arc with a series of cubic Bezier segments.
    public static void arcTo(Path path, float x0, float y0, float x1, float y1, float radiusXf, float radiusYf, float rotation, boolean largeArc, boolean sweep) {
        double rotationRadians = Math.toRadians(rotation);
        double cosRotation = Math.cos(rotationRadians);
        double sinRotation = Math.sin(rotationRadians);
        double startX = x0;
        double startY = y0;
        double radiusX = radiusXf;
        // The endpoints are rotated by minus the rotation and divided by the radii, which maps the
        // ellipse onto a unit circle so the centre can be found with circle geometry.
        double x0p = (startY * sinRotation + startX * cosRotation) / radiusX;
        double radiusY = radiusYf;
        double y0p = (startY * cosRotation + -x0 * sinRotation) / radiusY;
        double endY = y1;
        double x1p = (endY * sinRotation + x1 * cosRotation) / radiusX;
        double y1p = (endY * cosRotation + -x1 * sinRotation) / radiusY;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double midX = (x0p + x1p) / 2.0;
        double midY = (y0p + y1p) / 2.0;
        double distanceSquared = dy * dy + dx * dx;
        // Equal endpoints leave nothing to draw, and returning here also avoids dividing by zero
        // below.
        if (distanceSquared == 0.0) {
            return;
        }
        // Equals the squared distance from the chord midpoint to the centre divided by the squared
        // chord length; it goes negative when the unit-space chord is longer than 2, a diameter.
        double discriminant = 1.0 / distanceSquared - 0.25;
        if (discriminant < 0.0) {
            // Radii too small for the end points: scale them up and retry.
            float adjust = (float) (Math.sqrt(distanceSquared) / 1.99999);
            // Example: a unit-space chord of 4 gives adjust ≈ 2.00001; with the radii scaled by
            // that, the chord becomes about 1.99999, just under a diameter, so the retry from the
            // same endpoints finds a small positive discriminant.
            arcTo(path, x0, y0, x1, y1, radiusXf * adjust, adjust * radiusYf, rotation, largeArc, sweep);
            return;
        }
        double scale = Math.sqrt(discriminant);
        double scaledDx = dx * scale;
        double scaledDy = scale * dy;
        double centerXp;
        double centerYp;
        // The centre lies on the chord's perpendicular bisector at distance scale·d from the
        // midpoint; comparing largeArc with sweep picks which of the two candidate sides it is on.
        if (largeArc == sweep) {
            centerXp = midX - scaledDy;
            centerYp = midY + scaledDx;
        } else {
            centerXp = midX + scaledDy;
            centerYp = midY - scaledDx;
        }
        double startAngle = Math.atan2(y0p - centerYp, x0p - centerXp);
        double sweepAngle = Math.atan2(y1p - centerYp, x1p - centerXp) - startAngle;
        // Wraps the sweep by a full turn so its sign matches the flag: with sweep true a raw −π/2
        // becomes 3π/2, and with sweep false a raw π/2 becomes −3π/2.
        if (sweep != sweepAngle >= 0.0) {
            if (sweepAngle > 0.0) {
                sweepAngle -= 6.283185307179586;
            } else {
                sweepAngle += 6.283185307179586;
            }
        }
        // Undoes the unit-circle mapping: the centre is scaled by the radii, then rotated by the
        // rotation angle, giving it in path coordinates.
        double scaledCenterX = centerXp * radiusX;
        double scaledCenterY = centerYp * radiusY;
        double centerX = scaledCenterX * cosRotation - scaledCenterY * sinRotation;
        double centerY = scaledCenterY * cosRotation + scaledCenterX * sinRotation;
        // One segment per π/4 of sweep, rounded up, so each segment spans at most 45 degrees; a
        // sweep of π gives 4 segments and 3π/2 gives 6.
        int segments = (int) Math.ceil(Math.abs(sweepAngle * 4.0 / 3.141592653589793));
        double cosTheta = Math.cos(rotationRadians);
        double sinTheta = Math.sin(rotationRadians);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);
        double negRadiusX = -radiusX;
        double negRadiusXCos = negRadiusX * cosTheta;
        double radiusYSin = radiusY * sinTheta;
        // Tangent of the rotated ellipse at the start angle, i.e. the derivative of its point with
        // respect to the angle; the loop reuses each segment's end tangent as the next start
        // tangent.
        double derivativeX = negRadiusXCos * sinStart - radiusYSin * cosStart;
        double negRadiusXSin = negRadiusX * sinTheta;
        double radiusYCos = radiusY * cosTheta;
        double anglePerSegment = sweepAngle / segments;
        double derivativeY = cosStart * radiusYCos + sinStart * negRadiusXSin;
        int segment = 0;
        while (segment < segments) {
            double endAngle = startAngle + anglePerSegment;
            double sinEnd = Math.sin(endAngle);
            double cosEnd = Math.cos(endAngle);
            // Point on the rotated ellipse at the segment's end angle.
            double segmentEndX = radiusX * cosTheta * cosEnd + centerX - radiusYSin * sinEnd;
            double segmentEndY = radiusYCos * sinEnd + (radiusX * sinTheta * cosEnd + centerY);
            double endDerivativeX = negRadiusXCos * sinEnd - radiusYSin * cosEnd;
            double endDerivativeY = cosEnd * radiusYCos + sinEnd * negRadiusXSin;
            double delta = endAngle - startAngle;
            double tan = Math.tan(delta / 2.0);
            double sinDelta = Math.sin(delta);
            // Control-point length factor for approximating an elliptical arc of angle delta with
            // one cubic; each control point sits alpha times the tangent away from its end point.
            double alpha = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * sinDelta / 3.0;
            path.rLineTo(0.0F, 0.0F);
            path.cubicTo((float) (derivativeX * alpha + startX), (float) (derivativeY * alpha + startY), (float) (segmentEndX - alpha * endDerivativeX),
                    (float) (segmentEndY - alpha * endDerivativeY), (float) segmentEndX, (float) segmentEndY);
            segment++;
            // Carries the end point, angle and tangent forward so consecutive segments join
            // without gaps.
            startY = segmentEndY;
            startAngle = endAngle;
            derivativeY = endDerivativeY;
            derivativeX = endDerivativeX;
            startX = segmentEndX;
        }
    }

    /**
     * Replays the nodes in order onto path, starting at the origin with previousCommand 'm', so
     * the first smooth curve does not reflect. Each node's state is copied into locals, updated
     * per parameter group and written back to current afterwards.
     */
    public static void applyPathData(PathDataNode[] pathDataNodes, Path path) {
        // current point, last control point and start of the current sub-path
        float[] current = new float[6];
        char previousCommand = 'm';
        for (PathDataNode pathDataNode : pathDataNodes) {
            char command = pathDataNode.command;
            float[] params = pathDataNode.params;
            float currentX = current[0];
            float currentY = current[1];
            float ctrlPointX = current[2];
            float ctrlPointY = current[3];
            float segmentStartX = current[4];
            float segmentStartY = current[5];
            int increment;
            // Group size per command: 7 for arcs, 6 for cubics, 4 for quadratic and smooth cubic,
            // 1 for horizontal and vertical lines, and 2 for the rest, including unknown letters.
            switch (command) {
                case 'A':
                case 'a':
                    increment = 7;
                    break;
                case 'C':
                case 'c':
                    increment = 6;
                    break;
                case 'H':
                case 'V':
                case 'h':
                case 'v':
                    increment = 1;
                    break;
                case 'Q':
                case 'S':
                case 'q':
                case 's':
                    increment = 4;
                    break;
                case 'Z':
                case 'z':
                    // Close returns to the sub-path start and resets the point and control point
                    // there, then falls into the default size of 2; with an empty params array the
                    // inner loop does not run.
                    path.close();
                    path.moveTo(segmentStartX, segmentStartY);
                    currentX = segmentStartX;
                    ctrlPointX = currentX;
                    currentY = segmentStartY;
                    ctrlPointY = currentY;
                    // fall through
                default:
                    increment = 2;
                    break;
            }
            for (int k = 0; k < params.length; k += increment) {
                float newX;
                float newY;
                switch (command) {
                    case 'A':
                        arcTo(path, currentX, currentY, params[k + 5], params[k + 6], params[k], params[k + 1], params[k + 2], params[k + 3] != 0.0f, params[k + 4] != 0.0f);
                        // Arcs leave no control point to reflect, so it is set to the end point.
                        ctrlPointX = params[k + 5];
                        newY = params[k + 6];
                        ctrlPointY = newY;
                        newX = ctrlPointX;
                        break;
                    case 'C':
                        path.cubicTo(params[k], params[k + 1], params[k + 2], params[k + 3], params[k + 4], params[k + 5]);
                        newX = params[k + 4];
                        newY = params[k + 5];
                        // The second control point is kept for a following S to reflect.
                        ctrlPointX = params[k + 2];
                        ctrlPointY = params[k + 3];
                        break;
                    case 'H':
                        newY = currentY;
                        path.lineTo(params[k], newY);
                        newX = params[k];
                        break;
                    case 'Q':
                        path.quadTo(params[k], params[k + 1], params[k + 2], params[k + 3]);
                        // Q keeps its control point for a following T to reflect.
                        ctrlPointX = params[k];
                        ctrlPointY = params[k + 1];
                        newX = params[k + 2];
                        newY = params[k + 3];
                        break;
                    case 'V':
                        newX = currentX;
                        path.lineTo(newX, params[k]);
                        newY = params[k];
                        break;
                    case 'a':
                        arcTo(path, currentX, currentY, params[k + 5] + currentX, params[k + 6] + currentY, params[k], params[k + 1], params[k + 2], params[k + 3] != 0.0f, params[k + 4] != 0.0f);
                        newX = currentX + params[k + 5];
                        newY = currentY + params[k + 6];
                        ctrlPointX = newX;
                        ctrlPointY = newY;
                        break;
                    case 'c':
                        path.rCubicTo(params[k], params[k + 1], params[k + 2], params[k + 3], params[k + 4], params[k + 5]);
                        ctrlPointX = params[k + 2] + currentX;
                        ctrlPointY = params[k + 3] + currentY;
                        currentX += params[k + 4];
                        currentY += params[k + 5];
                        newX = currentX;
                        newY = currentY;
                        break;
                    case 'h':
                        path.rLineTo(params[k], 0.0f);
                        currentX += params[k];
                        newX = currentX;
                        newY = currentY;
                        break;
                    case 'q':
                        path.rQuadTo(params[k], params[k + 1], params[k + 2], params[k + 3]);
                        ctrlPointX = params[k] + currentX;
                        ctrlPointY = params[k + 1] + currentY;
                        currentX += params[k + 2];
                        currentY += params[k + 3];
                        newX = currentX;
                        newY = currentY;
                        break;
                    case 'v':
                        path.rLineTo(0.0f, params[k]);
                        currentY += params[k];
                        newX = currentX;
                        newY = currentY;
                        break;
                    case 'L':
                        path.lineTo(params[k], params[k + 1]);
                        newX = params[k];
                        newY = params[k + 1];
                        break;
                    case 'M':
                        newX = params[k];
                        newY = params[k + 1];
                        // Only the first pair of an M starts a sub-path and later pairs are
                        // implicit lines; for example, M 10 10 20 20 moves to (10,10) and then
                        // draws to (20,20).
                        if (k > 0) {
                            path.lineTo(newX, newY);
                        } else {
                            path.moveTo(newX, newY);
                            segmentStartX = newX;
                            segmentStartY = newY;
                        }
                        break;
                    case 'S': {
                        float reflectedX = currentX;
                        float reflectedY = currentY;
                        // Reflect the previous control point for a smooth curve
                        if (previousCommand == 'c' || previousCommand == 's' || previousCommand == 'C' || previousCommand == 'S') {
                            // Example: a current point of (10,10) with last control (8,6) reflects
                            // to (12,14); after any non-cubic command, the first control point is
                            // the current point.
                            reflectedX = currentX * 2.0f - ctrlPointX;
                            reflectedY = currentY * 2.0f - ctrlPointY;
                        }
                        path.cubicTo(reflectedX, reflectedY, params[k], params[k + 1], params[k + 2], params[k + 3]);
                        ctrlPointX = params[k];
                        ctrlPointY = params[k + 1];
                        newX = params[k + 2];
                        newY = params[k + 3];
                        break;
                    }
                    case 'T': {
                        float reflectedX = currentX;
                        float reflectedY = currentY;
                        // Reflect the previous control point for a smooth curve
                        if (previousCommand == 'q' || previousCommand == 't' || previousCommand == 'Q' || previousCommand == 'T') {
                            reflectedX = currentX * 2.0f - ctrlPointX;
                            reflectedY = currentY * 2.0f - ctrlPointY;
                        }
                        path.quadTo(reflectedX, reflectedY, params[k], params[k + 1]);
                        newX = params[k];
                        newY = params[k + 1];
                        // The reflected point is stored as the control point, so a chain of T
                        // commands keeps reflecting.
                        ctrlPointX = reflectedX;
                        ctrlPointY = reflectedY;
                        break;
                    }
                    case 'l':
                        path.rLineTo(params[k], params[k + 1]);
                        currentX += params[k];
                        currentY += params[k + 1];
                        newX = currentX;
                        newY = currentY;
                        break;
                    case 'm': {
                        float dx = params[k];
                        currentX += dx;
                        float dy = params[k + 1];
                        currentY += dy;
                        // As with M, only the first relative pair moves; later pairs draw relative
                        // lines.
                        if (k <= 0) {
                            path.rMoveTo(dx, dy);
                            segmentStartX = currentX;
                            segmentStartY = currentY;
                        } else {
                            path.rLineTo(dx, dy);
                        }
                        newX = currentX;
                        newY = currentY;
                        break;
                    }
                    case 's': {
                        float ctrlDx;
                        float ctrlDy;
                        if (previousCommand != 'c' && previousCommand != 's' && previousCommand != 'C' && previousCommand != 'S') {
                            ctrlDx = 0.0f;
                            ctrlDy = 0.0f;
                        } else {
                            // Relative reflection: the offset current minus control equals the
                            // reflected point minus the current point, which is what rCubicTo
                            // expects.
                            ctrlDy = currentY - ctrlPointY;
                            ctrlDx = currentX - ctrlPointX;
                        }
                        path.rCubicTo(ctrlDx, ctrlDy, params[k], params[k + 1], params[k + 2], params[k + 3]);
                        ctrlPointX = params[k] + currentX;
                        ctrlPointY = params[k + 1] + currentY;
                        currentX += params[k + 2];
                        currentY += params[k + 3];
                        newX = currentX;
                        newY = currentY;
                        break;
                    }
                    case 't': {
                        float ctrlDx;
                        float ctrlDy;
                        if (previousCommand != 'q' && previousCommand != 't' && previousCommand != 'Q' && previousCommand != 'T') {
                            ctrlDy = 0.0f;
                            ctrlDx = 0.0f;
                        } else {
                            ctrlDx = currentX - ctrlPointX;
                            ctrlDy = currentY - ctrlPointY;
                        }
                        path.rQuadTo(ctrlDx, ctrlDy, params[k], params[k + 1]);
                        // currentX is left unchanged until after the control point is computed, so
                        // both control coordinates use the pre-move point.
                        ctrlPointY = ctrlDy + currentY;
                        newX = currentX + params[k];
                        currentY += params[k + 1];
                        ctrlPointX = ctrlDx + currentX;
                        newY = currentY;
                        break;
                    }
                    // Unknown letters draw nothing and keep the current point.
                    default:
                        newX = currentX;
                        newY = currentY;
                        break;
                }
                currentX = newX;
                currentY = newY;
                previousCommand = command;
            }
            current[0] = currentX;
            current[1] = currentY;
            current[2] = ctrlPointX;
            current[3] = ctrlPointY;
            current[4] = segmentStartX;
            current[5] = segmentStartY;
            // Also set after each node, so a node with no params, such as a close, still counts as
            // the previous command; after z, a following S or T does not reflect.
            previousCommand = pathDataNode.command;
        }
    }
}
