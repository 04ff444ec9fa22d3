/*
 * Stand-in for androidx.renderscript.Allocation (the RenderScript support library is not served here).
 * A block of pixels (one packed ARGB int each) that a bitmap is copied into and back out of.
 * Written from the app's calls.
 */
package androidx.renderscript;

import android.graphics.Bitmap;

public class Allocation {

    private final Type type;
    private int[] pixels;

    private Allocation(Type type) {
        this.type = type;
        this.pixels = new int[type.getX() * type.getY()];
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        if (!type.getElement().isPacked8888()) {
            throw new IllegalArgumentException("Only 4 x 8-bit elements are supported");
        }
        return new Allocation(type);
    }

    Type getType() {
        return type;
    }

    /** Copies the bitmap's pixels in; the bitmap must have the allocation's size. */
    public void copyFrom(Bitmap b) {
        checkAlive();
        checkSize(b);
        b.getPixels(pixels, 0, type.getX(), 0, 0, type.getX(), type.getY());
    }

    /** Copies the pixels out into the bitmap, which must be mutable and of the allocation's size. */
    public void copyTo(Bitmap b) {
        checkAlive();
        checkSize(b);
        b.setPixels(pixels, 0, type.getX(), 0, 0, type.getX(), type.getY());
    }

    public void destroy() {
        pixels = null;
    }

    int[] getPixels() {
        checkAlive();
        return pixels;
    }

    private void checkAlive() {
        if (pixels == null) {
            throw new IllegalStateException("Allocation was destroyed");
        }
    }

    private void checkSize(Bitmap b) {
        if (b.getWidth() != type.getX() || b.getHeight() != type.getY()) {
            throw new IllegalArgumentException("Cannot update allocation from bitmap, sizes mismatch");
        }
    }
}
