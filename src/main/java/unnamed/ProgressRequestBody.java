package unnamed;

import java.io.IOException;

/**
 * Wraps a body and reports the running byte count to listener while the delegate writes its
 * content.
 */
public class ProgressRequestBody extends nm3 {
    public interface ProgressListener {
        void onProgress(long progress, long total, boolean done);
    }

    private final nm3 delegate;
    private final ProgressListener listener;
    private sq3 sink;

    public ProgressRequestBody(nm3 delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public long a() throws IOException {
        return delegate.a();
    }

    @Override
    public gm3 b() {
        return delegate.b();
    }

    @Override
    public void r(sq3 sink) throws IOException {
        // An rq3 sink is passed straight through, so these writes report no progress.
        if (sink instanceof rq3) {
            delegate.r(sink);
            return;
        }

        final long contentLength = a();

        sq3 progressSink = qr3.c(new fr3(sink) {
            private long bytesWritten = 0;

            @Override
            public void F0(rq3 source, long byteCount) throws IOException {
                bytesWritten += byteCount;
                if (listener != null) {
                    // done is true only when the total equals a(). An unknown length such as -1
                    // keeps it false.
                    listener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength);
                }
                super.F0(source, byteCount);
            }
        });

        delegate.r(progressSink);
        // Pushes buffered bytes through F0, so the final progress call fires before r returns.
        progressSink.flush();
    }


    public nm3 getDelegate() {
        return delegate;
    }
}
