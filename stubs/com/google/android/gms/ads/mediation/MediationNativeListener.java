// Stand-in for Google Mobile Ads' MediationNativeListener (the SDK is not served by the package registry): the events AdEventForwarder passes on.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationNativeListener {
    void onAdClicked(MediationNativeAdapter adapter);

    void onAdClosed(MediationNativeAdapter adapter);

    void onAdFailedToLoad(MediationNativeAdapter adapter, AdError error);

    void onAdImpression(MediationNativeAdapter adapter);

    void onAdOpened(MediationNativeAdapter adapter);
}
