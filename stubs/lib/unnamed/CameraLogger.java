package unnamed;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): where the camera writes its log. */
class CameraLogger {
    interface LogSink {
        void d(String tag, Throwable tr, String msg, Object... params);
        void e(String tag, Throwable tr, String msg, Object... params);
        void i(String tag, Throwable tr, String msg, Object... params);
        void v(String tag, Throwable tr, String msg, Object... params);
        void w(String tag, Throwable tr, String msg, Object... params);
    }
}
