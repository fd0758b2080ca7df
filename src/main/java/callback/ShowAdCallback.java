package callback;

import k8.SplashCallback;

/** App-open ad completion when the app returns to the foreground: nothing follows the ad there. */
public class ShowAdCallback implements SplashCallback {
    @Override
    public void onFinished() {
    }
}
