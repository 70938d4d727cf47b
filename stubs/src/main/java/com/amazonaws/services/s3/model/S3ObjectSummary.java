/*
 * Stand-in for the AWS Android SDK's S3ObjectSummary, which comes from AWS: one key that the stand-in server's
 * blob store (_blob) lists.
 */
package com.amazonaws.services.s3.model;

public class S3ObjectSummary {
    private final String key;

    public S3ObjectSummary(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
