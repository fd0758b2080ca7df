// Stand-in for Google Mobile Ads' AbstractAdViewAdapter (the SDK is not served by the package registry): only the type that AdEventForwarder names.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

public abstract class AbstractAdViewAdapter implements MediationNativeAdapter {
}
