/*
 * Routes page-load progress to one shared indicator. onProgressChanged turns a percentage into
 * reset, start, progress or finish calls. Each call is skipped while no indicator is set.
 */
package com.valvoza.shop.webcore.uicontroller;

public class ProgressDispatcher implements ProgressListener {

    private IndicatorController indicator;
    /**
     * Single process-wide instance, so the indicator set last replaces any earlier one.
     */
    private static final ProgressDispatcher instance = new ProgressDispatcher();

    public static ProgressDispatcher getInstance(){
        return instance;
    }

    /**
     * 设置进度条
     */
    public ProgressDispatcher setIndicator(IndicatorController indicator) {
        this.indicator = indicator;
        return this;
    }

    public void start() {
        if (this.indicator != null) {
            this.indicator.start();
        }
    }

    public void finish() {
        if (this.indicator != null) {
            this.indicator.finish();
        }
    }

    public void reset() {
        if (this.indicator != null) {
            this.indicator.reset();
        }
    }

    public void updateProgress(int progress) {
        if (this.indicator != null) {
            this.indicator.setProgress(progress);
        }
    }

    /**
     * Examples: 0 resets; 5 starts; 50 sets progress 50; 100 sets progress 100 and then finishes.
     * Negative values also fall into the last branch.
     */
    @Override
    public void onProgressChanged(int newProgress) {
        if (newProgress == 0) { //加载开始
            reset();
        } else if (newProgress > 0 && newProgress <= 10) { // 加载开始
            start();
        } else if (newProgress > 10 && newProgress < 95) { //展示进度
            updateProgress(newProgress);
        } else { //展示进度，并且做完成动画
            updateProgress(newProgress);
            finish();
        }
    }
}
