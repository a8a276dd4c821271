// Stand-in for the Google Mobile Ads SDK's AdListener: the callbacks that an InterstitialAd calls.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
