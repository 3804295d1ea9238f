package unnamed;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): the size of the opened preview. */
class PreviewInfo {
    private final FrameData.Size previewSize;

    PreviewInfo(FrameData.Size previewSize) {
        this.previewSize = previewSize;
    }

    FrameData.Size getPreviewSize() {
        return previewSize;
    }
}
