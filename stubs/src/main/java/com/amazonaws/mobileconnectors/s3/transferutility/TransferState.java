/*
 * Stand-in for the AWS Android SDK's TransferState, which goes with AWS transfers: the end states of a transfer
 * to or from the stand-in server.
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    COMPLETED,
    FAILED
}
