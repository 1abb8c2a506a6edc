/*
 * Wraps an OkHttp response body so that every read through its source reports the running byte
 * total, the declared length and whether the end was reached to a listener, while content type and
 * length come straight from the wrapped body. The counting source is built on the first call to
 * source() and then reused, so all readers share one counter.
 */
package com.zalneto.android.core.util.glide.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Passes a response body through and reports the bytes read so far after each read.
 */
public class ProgressResponseBody extends ResponseBody {

    private final String imageUrl;
    private final ResponseBody responseBody;
    private final ProgressBytesListener listener;
    /**
     * Created lazily by source() and kept, so later callers get the same buffered stream and
     * running total.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(String imageUrl, ResponseBody responseBody, ProgressBytesListener listener) {
        this.imageUrl = imageUrl;
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built only once: a second wrapper would restart its total at 0 while reading the same
        // underlying source.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // End of stream returns -1, which must not lower the total; reads of 8192 and
                    // 4000 bytes, then -1, leave it at 12192.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    if (listener != null) {
                        // contentLength() can be -1 when the length is unknown, and the listener
                        // receives that as is; the call that sees -1 passes isDone true with the
                        // final total.
                        listener.onProgress(imageUrl, totalBytesRead, contentLength(), bytesRead == -1);
                    }
                    return bytesRead;
                }
            });
        }
        return bufferedSource;
    }
}
