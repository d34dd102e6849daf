package at.markushi.ui.action;

/**
 * Stand-in for markushi's back action: a left arrow.
 */
public class BackAction extends Action {

    public BackAction() {
        super(new float[] {
                0.2f, 0.5f, 0.8f, 0.5f,
                0.2f, 0.5f, 0.45f, 0.25f,
                0.2f, 0.5f, 0.45f, 0.75f});
    }
}
