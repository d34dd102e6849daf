package at.markushi.ui.action;

/**
 * Stand-in for markushi's drawer action: three horizontal bars.
 */
public class DrawerAction extends Action {

    public DrawerAction() {
        super(new float[] {
                0.2f, 0.3f, 0.8f, 0.3f,
                0.2f, 0.5f, 0.8f, 0.5f,
                0.2f, 0.7f, 0.8f, 0.7f});
    }
}
