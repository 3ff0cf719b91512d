package app.stepcount.service;

/**
 * 每次计步器更新步数时调用.
 */
public interface StepListener {
    /**
     * 步数是更新
     * @param step 步数
     */
    void onStepsChanged(int step);
    /**
     * 日期更改时调用
     */
    void onReset();
}
