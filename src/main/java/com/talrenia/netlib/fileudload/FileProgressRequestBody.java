/*
 * Streams a local file as an OkHttp request body and reports progress along the way. writeTo reads
 * the file in chunks of up to 2048 bytes, flushes each chunk and calls the listener with the bytes
 * done and the file length.
 */
package com.talrenia.netlib.fileudload;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 上传文件的请求体，写出时按块回调已写字节数和总字节数。
 */
public class FileProgressRequestBody extends RequestBody {

    public interface ProgressListener {
        void transferred(long num, long sum);
    }

    private static final int SEGMENT_SIZE = 2048;

    private final File file;
    private final String contentType;
    private final ProgressListener listener;

    public FileProgressRequestBody(File file, String contentType, ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        // Read from the file on each call, and writeTo also uses it as the total passed to the
        // listener.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long done = 0;
        // try-with-resources closes the file source even when a write fails and the IOException
        // propagates.
        try (Source source = Okio.source(file)) {
            long read;
            // Reads go straight into the sink's buffer, and flushing after each read makes the
            // count follow bytes pushed on. A 5000-byte file whose reads each fill their chunk
            // reports 2048, 4096, then 5000.
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                done += read;
                sink.flush();
                // With a null listener the file is still sent, just without callbacks.
                if (listener != null) {
                    listener.transferred(done, total);
                }
            }
        }
    }
}
