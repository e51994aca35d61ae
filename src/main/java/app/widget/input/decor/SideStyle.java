/*
 * Describes one edge divider: whether it is drawn, its ARGB colour, and its thickness and end
 * offsets in dp, which BaseDecoration converts to pixels.
 */
package app.widget.input.decor;

public class SideStyle {
    public boolean enabled = false;
    public int color;
    public float thickness;
    /**
     * Zero or less lengthens the divider by its thickness at that end; a positive value shortens
     * it there.
     */
    public float offsetStart, offsetEnd;

    public SideStyle(boolean enabled, int color, float thickness, float offsetStart, float offsetEnd) {
        this.enabled = enabled;
        this.color = color;
        this.thickness = thickness;
        this.offsetStart = offsetStart;
        this.offsetEnd = offsetEnd;
    }

    public int getColor() {
        return color;
    }

    public float getOffsetEnd() {
        return offsetEnd;
    }

    public float getOffsetStart() {
        return offsetStart;
    }

    public float getThickness() {
        return thickness;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
