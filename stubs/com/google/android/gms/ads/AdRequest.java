// Stand-in for the Google Mobile Ads SDK's AdRequest: the real SDK can't be had here, and no ad
// is ever fetched. It carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
