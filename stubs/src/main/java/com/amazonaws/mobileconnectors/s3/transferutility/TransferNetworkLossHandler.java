/*
 * Stand-in for the AWS Android SDK's TransferNetworkLossHandler, which pauses and resumes AWS transfers when the
 * network drops: transfers here go to the stand-in server on this machine, so there is nothing to resume.
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

public final class TransferNetworkLossHandler {
    private static final TransferNetworkLossHandler INSTANCE = new TransferNetworkLossHandler();

    private TransferNetworkLossHandler() {
    }

    public static TransferNetworkLossHandler getInstance(Context context) {
        return INSTANCE;
    }
}
