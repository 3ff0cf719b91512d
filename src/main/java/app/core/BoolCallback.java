package app.core;

public interface BoolCallback {
    void onResult(boolean result);
}
