package cn.vellatia.android.ui.counter;

/**
 * 达到阀值 计数器类
 */
public final class ThresholdCounter {
    private boolean reached = false;
    public static int threshold = 20;
    public int hitCount = 0;
    public int counter = 0;

    /**
     * 重置 hitCount 和 counter 为 0
     */
    public final void reset() {
        hitCount = counter = 0;
    }

    /**
     * 检查 counter 是否达到阀值, 达到时 hitCount 加一并重置 counter
     *
     * @return 是否达到阀值
     */
    public final boolean advance() {
        // Reached means at or above the threshold, so with 20 a counter of 20 already counts as a
        // hit and restarts from 0.
        reached = counter >= threshold;
        if (reached) {
            hitCount++;
            counter = 0;
        }
        return reached;
    }

}
