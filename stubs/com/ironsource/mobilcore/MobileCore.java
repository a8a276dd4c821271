// Stand-in for the MobileCore ad SDK: the real SDK can't be had here. Each call writes one log
// line; no ad is fetched or shown.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class MobileCore {

	public enum LOG_TYPE {
		DEBUG
	}

	public enum AD_UNITS {
		INTERSTITIAL
	}

	/** The callback type that showInterstitial takes; the home screen passes null. */
	public interface InterstitialCallback {
	}

	public static void init(Activity activity, String developerHash, LOG_TYPE logType,
			AD_UNITS... adUnits) {
		Log.i("MobileCore", "init " + adUnits.length + " ad unit(s)");
	}

	public static void showInterstitial(Activity activity, InterstitialCallback callback) {
		Log.i("MobileCore", "interstitial requested");
	}
}
