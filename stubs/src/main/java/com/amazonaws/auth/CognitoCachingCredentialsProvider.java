/*
 * Stand-in for the AWS Android SDK's Cognito credentials provider, which needs AWS: no identity pool is asked;
 * the provider only keeps the app's context, so that the S3 client reaches the stand-in server (server_base_url).
 */
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {
    private final Context context;

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    /** Nothing to refresh: the stand-in server asks for no credentials. */
    public void refresh() {
    }
}
