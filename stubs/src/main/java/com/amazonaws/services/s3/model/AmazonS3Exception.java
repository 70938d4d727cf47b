/*
 * Stand-in for the AWS Android SDK's AmazonS3Exception, which comes from AWS: an error answer of the stand-in
 * server's blob store (_blob), with an S3 error code.
 */
package com.amazonaws.services.s3.model;

public class AmazonS3Exception extends RuntimeException {
    private final String errorCode;

    public AmazonS3Exception(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
