/*
 * Holds one SideStyle per edge of a RecyclerView item; BaseDecoration reads all four to decide how
 * far to inset each item and what to draw.
 */
package app.widget.input.decor;

public class DecorationStyle {
    public SideStyle left, top, right, bottom;

    public DecorationStyle(SideStyle left, SideStyle top, SideStyle right, SideStyle bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public SideStyle getBottom() {
        return bottom;
    }

    public SideStyle getLeft() {
        return left;
    }

    public SideStyle getRight() {
        return right;
    }

    public SideStyle getTop() {
        return top;
    }
}
