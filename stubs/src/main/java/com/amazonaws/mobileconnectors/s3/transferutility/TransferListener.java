/*
 * Stand-in for the AWS Android SDK's TransferListener, which goes with AWS transfers: told on the main thread
 * how a transfer to or from the stand-in server went.
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

public interface TransferListener {
    void onStateChanged(int id, TransferState state);

    void onProgressChanged(int id, long bytesCurrent, long bytesTotal);

    void onError(int id, Exception ex);
}
