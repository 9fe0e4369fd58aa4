package unnamed;

/**
 * Drawing backend that also controls alpha, mode, visibility, speed and pausing.
 */
public interface Renderer {
    float scale(float scale);

    void draw(Image image, int x, int y, int z, int opacity, boolean flag);

    boolean isReady();

    void setAlpha(float opacity);

    void setMode(int render_state);

    void setVisible(boolean isEnabled);

    void setSpeed(float speed);

    void pause();

    void resume();

    /** Keeps the drawing state (translation, clip) to go back to. */
    void save();

    /** Goes back to the state last saved. */
    void restore();

}
