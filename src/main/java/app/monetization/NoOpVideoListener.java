/*
 * Video lifecycle callbacks whose single override, onVideoEnd, does nothing.
 */
package app.monetization;

import com.google.android.gms.ads.VideoController;

public final class NoOpVideoListener extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
    }
}
