/*
 * Adds three Aztec symbol facts to ZXing's DetectorResult, which holds the bit matrix and corner
 * points. All of them are fixed at construction and only read back.
 */
package unnamed;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

/**
 * Its three fields are final and have getters only.
 */
public final class AztecDetectorResult extends DetectorResult {
    private final boolean compact;
    private final int nbDatablocks;
    private final int nbLayers;

    /**
     * The counts are stored as given, with no check.
     */
    public AztecDetectorResult(BitMatrix matrix, ResultPoint[] points, boolean compact, int nbDatablocks, int nbLayers) {
        super(matrix, points);
        this.compact = compact;
        this.nbDatablocks = nbDatablocks;
        this.nbLayers = nbLayers;
    }

    public int getNbDatablocks() {
        return nbDatablocks;
    }

    public int getNbLayers() {
        return nbLayers;
    }

    public boolean isCompact() {
        return compact;
    }
}
