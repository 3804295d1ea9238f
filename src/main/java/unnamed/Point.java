/*
 * Immutable float point with Euclidean distance computed by ZXing's MathUtils and equality on
 * exact coordinates. orderTriangle reorders three points in place: it measures the three sides,
 * puts the vertex opposite the longest side in the middle, and uses a cross product to decide
 * which remaining point goes first.
 */
package unnamed;

import com.google.zxing.common.detector.MathUtils;

public class Point {
    private final float x;
    private final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // Cross product of (c - b) and (a - b).
    private static float crossProduct(Point a, Point b, Point c) {
        float crossProduct = (c.x - b.x) * (a.y - b.y) - (c.y - b.y) * (a.x - b.x);
        return crossProduct;
    }

    public static float distance(Point a, Point b) {
        return MathUtils.distance(a.x, a.y, b.x, b.y);
    }

    /**
     * Reorders the three points so that the point opposite the longest side is in the middle,
     * with the other two ordered by the sign of their cross product.
     */
    public static void orderTriangle(Point[] outerPoints) {
        Point e1, e2, e3;
        float l1 = distance(outerPoints[0], outerPoints[1]);
        float l2 = distance(outerPoints[1], outerPoints[2]);
        float l3 = distance(outerPoints[0], outerPoints[2]);

        // Each branch picks as e1 the vertex opposite the longest side. With side 0-1 = 3, side
        // 1-2 = 5 and side 0-2 = 4, l2 wins and point 0 becomes e1. Ties go to the earlier branch.
        if (l2 >= l1 && l2 >= l3) {
            e1 = outerPoints[0];
            e2 = outerPoints[1];
            e3 = outerPoints[2];
        } else if (l3 >= l2 && l3 >= l1) {
            e1 = outerPoints[1];
            e2 = outerPoints[0];
            e3 = outerPoints[2];
        } else {
            e1 = outerPoints[2];
            e2 = outerPoints[0];
            e3 = outerPoints[1];
        }

        // With e1 = (0,0), e2 = (1,0) and e3 = (0,1), the value is -1, so e2 and e3 trade places.
        double crossProduct = crossProduct(e2, e1, e3);
        if (crossProduct < 0) {
            // Need to swap
            Point temp = e3;
            e3 = e2;
            e2 = temp;
        }

        outerPoints[0] = e2;
        outerPoints[1] = e1;
        outerPoints[2] = e3;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Point) {
            Point that = (Point) other;
            return this.x == that.x && this.y == that.y;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the raw bits of x plus the raw bits of y, with int overflow
        // wrapping.
        int hash = 31;
        hash = hash * Float.floatToIntBits(x);
        hash = hash + Float.floatToIntBits(y);
        return hash;
    }

    @Override
    public final String toString() {
        return "(" + x + "," + y + ")";
    }
}
