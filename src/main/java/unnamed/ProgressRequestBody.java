package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a body and reports the running byte count to listener while the delegate writes its
 * content.
 */
public class ProgressRequestBody extends RequestBody {
    public interface ProgressListener {
        void onProgress(long progress, long total, boolean done);
    }

    private final RequestBody delegate;
    private final ProgressListener listener;
    private BufferedSink sink;

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A Buffer sink is passed straight through, so these writes report no progress.
        if (sink instanceof Buffer) {
            delegate.writeTo(sink);
            return;
        }

        final long contentLength = contentLength();

        BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
            private long bytesWritten = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                bytesWritten += byteCount;
                if (listener != null) {
                    // done is true only when the total equals contentLength(). An unknown length such as -1
                    // keeps it false.
                    listener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength);
                }
                super.write(source, byteCount);
            }
        });

        delegate.writeTo(progressSink);
        // Pushes buffered bytes through write, so the final progress call fires before writeTo returns.
        progressSink.flush();
    }


    public RequestBody getDelegate() {
        return delegate;
    }
}
