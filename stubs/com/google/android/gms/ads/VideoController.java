// Stand-in for Google Mobile Ads' com.google.android.gms.ads.VideoController (SDK not served):
// only its callback type, with the one callback the app overrides.
package com.google.android.gms.ads;

public final class VideoController {
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
