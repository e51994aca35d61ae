/*
 * Collects up to four SideStyles through chainable setters and assembles them into a
 * DecorationStyle. Any side left unset is filled with a disabled default.
 */
package app.widget.input.decor;

public class DecorationStyleBuilder {
    private SideStyle left, top, right, bottom;

    public DecorationStyleBuilder setBottom(boolean enabled, int color, float thickness, float offsetStart, float offsetEnd) {
        this.bottom = new SideStyle(enabled, color, thickness, offsetStart, offsetEnd);
        return this;
    }

    public DecorationStyleBuilder setLeft(boolean enabled, int color, float thickness, float offsetStart, float offsetEnd) {
        this.left = new SideStyle(enabled, color, thickness, offsetStart, offsetEnd);
        return this;
    }

    public DecorationStyleBuilder setRight(boolean enabled, int color, float thickness, float offsetStart, float offsetEnd) {
        this.right = new SideStyle(enabled, color, thickness, offsetStart, offsetEnd);
        return this;
    }

    public DecorationStyleBuilder setTop(boolean enabled, int color, float thickness, float offsetStart, float offsetEnd) {
        this.top = new SideStyle(enabled, color, thickness, offsetStart, offsetEnd);
        return this;
    }

    public DecorationStyle build() {
        // A single default instance is shared by every unset side, and build writes it back into
        // the builder's own fields. Because SideStyle fields are public, changing one defaulted
        // side changes all the others that share it.
        SideStyle defaultStyle = new SideStyle(false, 0xff666666, 0, 0, 0);
        if (left == null) {
            left = defaultStyle;
        }
        if (top == null) {
            top = defaultStyle;
        }
        if (right == null) {
            right = defaultStyle;
        }
        if (bottom == null) {
            bottom = defaultStyle;
        }
        return new DecorationStyle(left, top, right, bottom);
    }
}
