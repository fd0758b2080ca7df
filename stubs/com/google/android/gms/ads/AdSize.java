// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (SDK not served): the size
// the app uses, by its height in dp.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize(100);
    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
