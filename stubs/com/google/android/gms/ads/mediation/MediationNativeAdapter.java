// Stand-in for Google Mobile Ads' MediationNativeAdapter (the SDK is not served by the package registry): a marker type only.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdapter {
}
