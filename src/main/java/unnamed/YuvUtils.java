/*
 * Rotates NV21 frames by 90° clockwise or by 270°. An NV21 frame is a full-size Y plane followed
 * by interleaved chroma pairs at half resolution. Both methods copy the luma and then the chroma
 * pairs into a new array of the same length, and both need an even width and height.
 */
package unnamed;

/** Rotation of NV21 frames (width x height in, height x width out). */
public class YuvUtils {

    public static byte[] rotateYuv90(byte[] data, int width, int height) {
        byte[] out = new byte[width * height * 3 / 2];
        int i = 0;
        // Each input column becomes an output row read from bottom to top. For width 4 and height
        // 2, the output starts with data[4] and then data[0].
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                out[i++] = data[y * width + x];
            }
        }
        int frame = width * height;
        // Chroma pairs move as units, column pair by column pair, and each pair keeps its byte
        // order.
        for (int x = 0; x < width; x += 2) {
            for (int y = height / 2 - 1; y >= 0; y--) {
                out[i++] = data[frame + y * width + x];
                out[i++] = data[frame + y * width + x + 1];
            }
        }
        return out;
    }

    public static byte[] rotateYuv270(byte[] data, int width, int height) {
        byte[] out = new byte[width * height * 3 / 2];
        int i = 0;
        // Columns are taken from right to left, each from top to bottom, which turns the frame the
        // other way.
        for (int x = width - 1; x >= 0; x--) {
            for (int y = 0; y < height; y++) {
                out[i++] = data[y * width + x];
            }
        }
        int frame = width * height;
        for (int x = width - 2; x >= 0; x -= 2) {
            for (int y = 0; y < height / 2; y++) {
                out[i++] = data[frame + y * width + x];
                out[i++] = data[frame + y * width + x + 1];
            }
        }
        return out;
    }
}
