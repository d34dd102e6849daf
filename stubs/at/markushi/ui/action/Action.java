package at.markushi.ui.action;

/**
 * Stand-in for markushi's ActionView action: the icon an ActionView shows, as line segments
 * (x1, y1, x2, y2, ...) in a unit square.
 */
public abstract class Action {

    private final float[] lines;

    protected Action(float[] lines) {
        this.lines = lines;
    }

    public float[] getLines() {
        return lines;
    }
}
