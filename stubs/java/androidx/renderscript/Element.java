/*
 * Stand-in for androidx.renderscript.Element (the RenderScript support library is not served here).
 * Describes one cell of an allocation; the app uses only the 4 x 8-bit kinds (RGBA_8888, U8_4),
 * which this stand-in keeps as one packed int per pixel. Written from the app's calls.
 */
package androidx.renderscript;

public class Element {

    private final int channels;
    private final int bytesPerChannel;

    private Element(int channels, int bytesPerChannel) {
        this.channels = channels;
        this.bytesPerChannel = bytesPerChannel;
    }

    public static Element RGBA_8888(RenderScript rs) {
        return new Element(4, 1);
    }

    public static Element U8_4(RenderScript rs) {
        return new Element(4, 1);
    }

    boolean isPacked8888() {
        return channels == 4 && bytesPerChannel == 1;
    }
}
