/*
 * Stand-in for ML Kit's input image: a camera frame (android.media.Image, YUV_420_888) as the scanner takes it.
 * Its rotation is not kept: ZXing reads a QR code in any orientation.
 */
package com.google.mlkit.vision.common;

import android.media.Image;

public class InputImage {
    private final Image mediaImage;

    private InputImage(Image mediaImage) {
        this.mediaImage = mediaImage;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(image);
    }

    public Image getMediaImage() {
        return mediaImage;
    }
}
