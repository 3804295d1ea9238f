package unnamed;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public final class j50 extends DetectorResult {
    private final boolean c;
    private final int d;
    private final int e;

    /**
     * start and end are stored as given, with no check on their order.
     */
    public j50(BitMatrix matrix, ResultPoint[] points, boolean enabled, int start, int end) {
        super(matrix, points);
        this.c = enabled;
        this.d = start;
        this.e = end;
    }

    public int c() {
        return d;
    }

    public int d() {
        return e;
    }

    public boolean e() {
        return c;
    }
}
