/*
 * Stand-in for ML Kit's barcode scanner, which needs Google Play services and native code: ZXing finds and decodes
 * the QR codes in a bitmap (its pixels) or a camera frame (its luminance plane). Decoding runs at once on the
 * caller's thread; the Task's listeners run on the main thread, as Play services' tasks deliver them. An image in
 * which no code of the asked formats reads gives an empty list, as ML Kit's does.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanner implements Closeable {
    private final BarcodeScannerOptions options;

    BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }

    public Task<List<Barcode>> process(Bitmap bitmap, int rotationDegrees) {
        Bitmap pixels = bitmap.getConfig() == Bitmap.Config.HARDWARE ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : bitmap;
        int width = pixels.getWidth();
        int height = pixels.getHeight();
        int[] argb = new int[width * height];
        pixels.getPixels(argb, 0, width, 0, 0, width, height);
        return scan(new RGBLuminanceSource(width, height, argb));
    }

    public Task<List<Barcode>> process(InputImage image) {
        Image frame = image.getMediaImage();
        Image.Plane luminance = frame.getPlanes()[0];
        ByteBuffer buffer = luminance.getBuffer();
        int width = frame.getWidth();
        int height = frame.getHeight();
        byte[] y = new byte[width * height];
        for (int row = 0; row < height; row++) {
            buffer.position(row * luminance.getRowStride());
            buffer.get(y, row * width, width);
        }
        return scan(new PlanarYUVLuminanceSource(y, width, height, 0, 0, width, height, false));
    }

    private Task<List<Barcode>> scan(LuminanceSource source) {
        if ((options.formats & Barcode.FORMAT_QR_CODE) == 0) {
            return Tasks.forResult(Collections.emptyList());
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        List<Barcode> barcodes = new ArrayList<>();
        try {
            for (Result result : new QRCodeMultiReader().decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints)) {
                barcodes.add(new Barcode(result.getText()));
            }
        } catch (NotFoundException e) {
            // no code reads in this image
        }
        return Tasks.forResult(barcodes);
    }

    @Override
    public void close() {
    }
}
