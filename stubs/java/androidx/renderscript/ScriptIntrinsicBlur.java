/*
 * Stand-in for androidx.renderscript.ScriptIntrinsicBlur (the RenderScript support library is not
 * served here). A Gaussian blur of radius 0 < r <= 25 done in Java: each forEach reads the input
 * allocation and writes the blurred pixels (each channel, alpha too) to the output allocation, as a
 * horizontal then a vertical pass with a Gaussian kernel (sigma 0.4 r + 0.6, reaching r pixels), edges clamped.
 * Written from the app's calls.
 */
package androidx.renderscript;

public class ScriptIntrinsicBlur {

    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        if (!e.isPacked8888()) {
            throw new IllegalArgumentException("Unsupported element type.");
        }
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation ain) {
        this.input = ain;
    }

    public void forEach(Allocation aout) {
        if (input == null) {
            throw new IllegalStateException("Input not set");
        }
        int width = input.getType().getX();
        int height = input.getType().getY();
        if (aout.getType().getX() != width || aout.getType().getY() != height) {
            throw new IllegalArgumentException("Input and output sizes differ");
        }
        float[] kernel = kernel(radius);
        int[] src = input.getPixels();
        int[] tmp = new int[src.length];
        pass(src, tmp, width, height, kernel, true);
        pass(tmp, aout.getPixels(), width, height, kernel, false);
    }

    public void destroy() {
        input = null;
    }

    /** Normalised Gaussian weights for offsets -n..n, n = ceil(radius). */
    private static float[] kernel(float radius) {
        int n = (int) Math.ceil(radius);
        double sigma = 0.4 * radius + 0.6;
        float[] k = new float[2 * n + 1];
        double sum = 0;
        for (int i = -n; i <= n; i++) {
            double w = Math.exp(-(i * i) / (2 * sigma * sigma));
            k[i + n] = (float) w;
            sum += w;
        }
        for (int i = 0; i < k.length; i++) {
            k[i] /= (float) sum;
        }
        return k;
    }

    /** One 1-D pass along rows (horizontal) or columns; edge pixels are repeated outside the image. */
    private static void pass(int[] in, int[] out, int width, int height, float[] k, boolean horizontal) {
        int n = k.length / 2;
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int pos = 0; pos < length; pos++) {
                float a = 0, r = 0, g = 0, b = 0;
                for (int i = -n; i <= n; i++) {
                    int p = Math.min(length - 1, Math.max(0, pos + i));
                    int c = horizontal ? in[line * width + p] : in[p * width + line];
                    float w = k[i + n];
                    a += w * (c >>> 24);
                    r += w * ((c >> 16) & 0xff);
                    g += w * ((c >> 8) & 0xff);
                    b += w * (c & 0xff);
                }
                int value = (clamp(a) << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
                if (horizontal) {
                    out[line * width + pos] = value;
                } else {
                    out[pos * width + line] = value;
                }
            }
        }
    }

    private static int clamp(float v) {
        int i = Math.round(v);
        return i < 0 ? 0 : Math.min(255, i);
    }
}
