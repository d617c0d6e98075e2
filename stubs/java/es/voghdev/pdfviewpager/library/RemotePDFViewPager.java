// Stand-in for PdfViewPager's RemotePDFViewPager (es.voghdev.pdfviewpager.library).
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A ViewPager that downloads a PDF with OkHttp into the cache dir and reports to the listener on
 * the main thread; the caller then sets a PDFPagerAdapter over the downloaded file.
 */
public class RemotePDFViewPager extends ViewPager {
    private final Handler main = new Handler(Looper.getMainLooper());

    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        String name = Uri.parse(url).getLastPathSegment();
        File destination = new File(context.getCacheDir(), name == null ? "remote.pdf" : name);
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            main.post(() -> listener.onFailure(e));
            return;
        }
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                main.post(() -> listener.onFailure(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    int total = (int) body.contentLength();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(destination)) {
                        byte[] buffer = new byte[64 * 1024];
                        int done = 0;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            int progress = done;
                            main.post(() -> listener.onProgressUpdate(progress, total));
                        }
                    }
                    main.post(() -> listener.onSuccess(url, destination.getAbsolutePath()));
                } catch (IOException e) {
                    main.post(() -> listener.onFailure(e));
                }
            }
        });
    }
}
