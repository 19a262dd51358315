/*
 * Ad listener that only logs: a failed load logs the reason text that owner.getErrorReason gives
 * for the error code, and a successful load logs onAdLoaded.
 */
package app.britezo.brisca;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
	final Main owner;

	InterstitialAdListener(Main owner) {
		this.owner = owner;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		Log.d("insterr fallo", String.format("onAdFailedToLoad (%s)",this.owner.getErrorReason(errorCode)));
	}

	@Override
	public void onAdLoaded() {
		Log.d("loa", "onAdLoaded");
	}
}
