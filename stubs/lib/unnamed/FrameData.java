package unnamed;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): one preview frame (NV21) and its size. */
class FrameData {
    static class Size {
        final int width, height;

        Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        int getWidth() {
            return width;
        }

        int getHeight() {
            return height;
        }

        @Override
        public String toString() {
            return width + "x" + height;
        }
    }

    private final byte[] data;
    private final Size size;

    FrameData(byte[] data, Size size) {
        this.data = data;
        this.size = size;
    }

    byte[] getData() {
        return data;
    }

    Size getSize() {
        return size;
    }
}
