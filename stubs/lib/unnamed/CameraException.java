package unnamed;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): a camera failure (code 1 = cannot open). */
class CameraException extends Exception {
    private final int code;

    CameraException(int code, String message) {
        super(message);
        this.code = code;
    }

    int getCode() {
        return code;
    }

    String getErrorMessage() {
        return getMessage();
    }
}
