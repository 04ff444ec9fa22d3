/*
 * Stand-in for androidx.renderscript.Type (the RenderScript support library is not served here).
 * The shape of an allocation: its element and its X/Y size, made with Type.Builder.
 * Written from the app's calls.
 */
package androidx.renderscript;

public class Type {

    private final Element element;
    private final int x;
    private final int y;

    private Type(Element element, int x, int y) {
        this.element = element;
        this.x = x;
        this.y = y;
    }

    Element getElement() {
        return element;
    }

    int getX() {
        return x;
    }

    int getY() {
        return y;
    }

    public static class Builder {
        private final Element element;
        private int x = 1;
        private int y;

        public Builder(RenderScript rs, Element e) {
            this.element = e;
        }

        public Builder setX(int value) {
            if (value < 1) {
                throw new IllegalArgumentException("Values of less than 1 for Dimension X are not valid.");
            }
            x = value;
            return this;
        }

        public Builder setY(int value) {
            if (value < 1) {
                throw new IllegalArgumentException("Values of less than 1 for Dimension Y are not valid.");
            }
            y = value;
            return this;
        }

        /** Mipmaps are not kept by this stand-in; the flag is accepted and ignored. */
        public Builder setMipmaps(boolean value) {
            return this;
        }

        public Type create() {
            return new Type(element, x, Math.max(1, y));
        }
    }
}
