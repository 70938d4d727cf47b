/*
 * Stand-in for the AWS Android SDK's TransferUtility, which needs AWS: an upload or download goes to the
 * stand-in server's blob store (PUT or GET _blob/<bucket>/<key>, at the app's server_base_url) on a background
 * thread, and the observer's listener hears of it on the main thread.
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.AmazonS3Exception;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TransferUtility {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final AtomicInteger IDS = new AtomicInteger();

    private final Context context;

    private TransferUtility(Context context) {
        this.context = context;
    }

    public static Builder builder() {
        return new Builder();
    }

    public TransferObserver upload(String bucket, String key, File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        Request request = new Request.Builder().url(url(bucket, key))
                .put(RequestBody.create(file, MediaType.get(type != null ? type : "application/octet-stream")))
                .build();
        return start(request, null, file.length());
    }

    public TransferObserver download(String bucket, String key, File file) {
        return start(new Request.Builder().url(url(bucket, key)).build(), file, 0);
    }

    private HttpUrl url(String bucket, String key) {
        int id = context.getResources().getIdentifier("server_base_url", "string", context.getPackageName());
        return HttpUrl.get(context.getString(id)).newBuilder()
                .addPathSegment("_blob").addPathSegment(bucket).addPathSegments(key).build();
    }

    /** Sends [request] on a new thread; a download's body goes into [target]. */
    private TransferObserver start(Request request, File target, long bytes) {
        TransferObserver observer = new TransferObserver(IDS.incrementAndGet());
        Thread thread = new Thread(() -> {
            try (Response response = HTTP.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new AmazonS3Exception(response.body() == null ? "" : response.body().string(),
                            response.code() == 404 ? "NoSuchKey" : "InternalError");
                }
                long total = bytes;
                if (target != null) {
                    byte[] body = response.body().bytes();
                    try (OutputStream out = new FileOutputStream(target)) {
                        out.write(body);
                    }
                    total = body.length;
                }
                observer.end(total, null);
            } catch (Exception e) {
                observer.end(bytes, e);
            }
        }, "TransferUtility");
        thread.setDaemon(true);
        thread.start();
        return observer;
    }

    public static class Builder {
        private Context context;

        Builder() {
        }

        public Builder s3Client(AmazonS3Client s3Client) {
            return this;
        }

        public Builder context(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(context);
        }
    }
}
