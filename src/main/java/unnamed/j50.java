package unnamed;

public final class j50 extends m70 {
    private final boolean c;
    private final int d;
    private final int e;

    /**
     * start and end are stored as given, with no check on their order.
     */
    public j50(h70 matrix, f50[] points, boolean enabled, int start, int end) {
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
