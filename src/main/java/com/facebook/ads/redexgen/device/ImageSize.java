package com.facebook.ads.redexgen.device;

/**
 * The display size an ad image is decoded for. It is valid when neither side is negative; a zero
 * side leaves the request's own width and height in force.
 */
public final class ImageSize {
    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean isValid() {
        return width >= 0 && height >= 0;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
