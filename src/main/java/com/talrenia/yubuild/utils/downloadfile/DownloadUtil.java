/*
 * Fetches a file over HTTP with the stored bearer token and streams it into Constants.FilePath,
 * reporting through DownloadListener. downloadFile first skips the network when a file named after
 * the URL is already there, while downloadFileMust always fetches. The name comes from the URL's
 * last path segment, or, with rename set, from Content-Disposition with the URL as fallback. The
 * two Retrofit methods reuse the same naming and writing helpers for answers fetched elsewhere.
 * The rename flag is read again when the answer arrives.
 */
package com.talrenia.yubuild.utils.downloadfile;

import android.text.TextUtils;

import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.utils.URLUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Downloads a file into Constants.FilePath with OkHttp. The file is named after the last segment
 * of the URL, or, after setRename(true), after the Content-Disposition header of the answer.
 */
public class DownloadUtil {

    /**
     * Matches both filename="plan.dwg" and filename*=UTF-8''a%20b.pdf; group 1 is the name without
     * quotes, and find() takes whichever form comes first in the header.
     */
    private static final Pattern FILENAME = Pattern.compile("filename\\*?=(?:UTF-8'')?\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);

    /**
     * Each DownloadUtil builds its own client, shared by all calls made on that instance.
     */
    private final OkHttpClient client = new OkHttpClient();
    private boolean rename;

    public void setRename(boolean rename) {
        this.rename = rename;
    }

    /**
     * Downloads url unless a file of that name is already in the folder, in which case onFinish
     * gets the existing file at once.
     */
    public void downloadFile(String url, DownloadListener listener) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // With rename the final name depends on a header not yet known, so no cached file is
        // looked for; an unparsable URL also goes on, and downloadFileMust reports it.
        if (!rename && httpUrl != null) {
            File file = new File(Constants.FilePath, urlFileName(httpUrl));
            if (file.isFile()) {
                // Here onFinish runs on the calling thread, before downloadFile returns, and
                // onStart is never called.
                listener.onFinish(file.getAbsolutePath());
                return;
            }
        }
        downloadFileMust(url, listener);
    }

    /**
     * Always downloads, replacing a file of the same name.
     */
    public void downloadFileMust(String url, final DownloadListener listener) {
        Request request;
        try {
            // The token is read now, when the request is built; an invalid URL makes the builder
            // throw IllegalArgumentException.
            request = new Request.Builder().url(url)
                    .addHeader("authorization", "Bearer " + DomainConstants.TOKEN)
                    .build();
        } catch (IllegalArgumentException e) {
            // Reported on the calling thread, without onStart.
            listener.onFailure(e.toString());
            return;
        }
        // onStart runs on the calling thread before the request is queued; every later callback
        // comes from OkHttp's thread.
        listener.onStart();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(e.toString());
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // Closing the body here covers every path, including the early failure return.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A 404, for example, gives "HTTP 404", and no file is written.
                        listener.onFailure("HTTP " + response.code());
                        return;
                    }
                    String name = rename ? headerFileName(response.header("Content-Disposition")) : null;
                    if (TextUtils.isEmpty(name)) {
                        // This is the URL of the final request after redirects, so it can differ
                        // from the one downloadFile checked.
                        name = urlFileName(response.request().url());
                    }
                    File file = new File(Constants.FilePath, name);
                    // FileOutputStream truncates an existing file of that name; onFinish follows
                    // only once the whole body is written.
                    write(body.byteStream(), file, listener);
                    listener.onFinish(file.getAbsolutePath());
                } catch (IOException e) {
                    listener.onFailure(e.toString());
                }
            }
        });
    }

    /**
     * The file name in a raw Retrofit answer's Content-Disposition header, else the last segment
     * of the requested URL.
     */
    public String getHeaderFileName(retrofit2.Response<ResponseBody> response) {
        // OkHttp matches header names without regard to case.
        String name = headerFileName(response.headers().get("Content-Disposition"));
        return TextUtils.isEmpty(name) ? urlFileName(response.raw().request().url()) : name;
    }

    /**
     * Writes the body of a raw Retrofit answer to file; returns its path, or null if writing
     * failed.
     */
    public String writeFile2Disk(retrofit2.Response<ResponseBody> response, File file) {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            write(body.byteStream(), file, null);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path; write has already closed the byte stream.
            body.close();
        }
    }

    /**
     * Copies in 8 KB chunks, calling onProgress with the running total after each chunk; total is
     * an int, so past 2,147,483,647 bytes it wraps negative.
     */
    private static void write(InputStream in, File file, DownloadListener listener) throws IOException {
        File parent = file.getParentFile();
        // mkdirs is tried only when the folder is missing, and its failure surfaces as an
        // IOException before any file is opened.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int total = 0;
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                total += len;
                if (listener != null) {
                    listener.onProgress(total);
                }
            }
        }
    }

    private static String headerFileName(String disposition) {
        if (disposition == null) {
            return null;
        }
        Matcher matcher = FILENAME.matcher(disposition);
        // The name is trimmed, percent-decoded ("a%20b.pdf" gives "a b.pdf") and cut to its last
        // path part, so "x/plan.dwg" gives "plan.dwg".
        return matcher.find() ? new File(URLUtils.toURLDecoder(matcher.group(1).trim())).getName() : null;
    }

    private static String urlFileName(HttpUrl url) {
        List<String> segments = url.pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return TextUtils.isEmpty(last) ? "download" : last;
    }
}
