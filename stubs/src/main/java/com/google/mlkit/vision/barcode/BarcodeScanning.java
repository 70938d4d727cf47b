/*
 * Stand-in for ML Kit's barcode scanning entry point (com.google.mlkit.vision.barcode), which needs Google Play
 * services and native code that cannot run here: the scanner it hands out decodes with ZXing (BarcodeScanner).
 */
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScanner(options);
    }
}
