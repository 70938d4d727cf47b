/*
 * Stand-in for the AWS Android SDK's S3 client, which needs AWS: listing goes to the stand-in server's blob
 * store (GET _blob/<bucket>?prefix=, at the app's server_base_url), synchronously on the caller's thread.
 */
package com.amazonaws.services.s3;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.amazonaws.services.s3.model.ObjectListing;
import com.amazonaws.services.s3.model.S3ObjectSummary;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AmazonS3Client {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final CognitoCachingCredentialsProvider credentialsProvider;

    public AmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider, Region region) {
        this.credentialsProvider = credentialsProvider;
    }

    public ObjectListing listObjects(String bucketName, String prefix) {
        Context context = credentialsProvider.getContext();
        int id = context.getResources().getIdentifier("server_base_url", "string", context.getPackageName());
        HttpUrl url = HttpUrl.get(context.getString(id)).newBuilder()
                .addPathSegment("_blob").addPathSegment(bucketName)
                .addQueryParameter("prefix", prefix).build();
        try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new AmazonS3Exception(body, response.code() == 404 ? "NoSuchBucket" : "InternalError");
            }
            JSONArray keys = new JSONObject(body).getJSONArray("keys");
            List<S3ObjectSummary> summaries = new ArrayList<>();
            for (int i = 0; i < keys.length(); i++) summaries.add(new S3ObjectSummary(keys.getString(i)));
            return new ObjectListing(summaries);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new AmazonS3Exception(e.getMessage(), "InternalError");
        }
    }
}
