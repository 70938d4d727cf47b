/*
 * Stand-in for the AWS Android SDK's TransferObserver, which watches an AWS transfer: watches a transfer to or
 * from the stand-in server; its listener gets one progress call, then COMPLETED, or onError and FAILED, on the
 * main thread (also when it is set after the transfer ended).
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;
import android.os.Looper;

public class TransferObserver {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final int id;
    private TransferListener listener;
    private volatile boolean ended;
    private volatile long bytesTotal;
    private volatile Exception error;
    private boolean told;

    TransferObserver(int id) {
        this.id = id;
    }

    public synchronized void setTransferListener(TransferListener listener) {
        this.listener = listener;
        if (listener != null && ended) MAIN.post(this::tell);
    }

    /** Called on the transfer's thread when it has ended. */
    void end(long bytesTotal, Exception error) {
        this.bytesTotal = bytesTotal;
        this.error = error;
        ended = true;
        MAIN.post(this::tell);
    }

    private void tell() {
        TransferListener l;
        synchronized (this) {
            l = listener;
            if (l == null || told) return;
            told = true;
        }
        if (error == null) {
            l.onProgressChanged(id, bytesTotal, bytesTotal);
            l.onStateChanged(id, TransferState.COMPLETED);
        } else {
            l.onError(id, error);
            l.onStateChanged(id, TransferState.FAILED);
        }
    }
}
