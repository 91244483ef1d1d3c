/*
 * Mutable display settings shared with the footer adapter; its display value decides whether the
 * footer row exists and what it shows, and setters return this for chaining.
 */
package cn.vellatia.android.ui.recyclerview;

public final class ViewState {
    /**
     * The footer is hidden and left out of the adapter's item count.
     */
    public static final int DISPLAY_NONE = 0;
    public static final int DISPLAY_SMALL = 1;
    public static final int DISPLAY_END = 2;

    int mode = 0;
    private int display = DISPLAY_NONE;
    private int threshold=3;
    private int count=0;

    public final int getDisplay() {
        return display;
    }

    public final ViewState setDisplay(int display) {
        this.display = display;
        return this;
    }

    public final int getMode() {
        return mode;
    }

    public final ViewState setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public final int getThreshold() {
        return threshold;
    }

    /**
     * Raises count by one; count does not appear in toString.
     */
    public final ViewState increment(){count++;return this;}

    @Override
    public final String toString() {
        return "ViewState{" +
                "display=" + display +
                ", mode=" + mode +
                ", threshold=" + threshold +
                '}';
    }
}
