package k8;

/** Told when the app-open ad step is over (shown and closed, or none to show). */
public interface SplashCallback {
    void onFinished();
}
