/*
 * Runnable asking Main to show the interstitial, passing its hintImage view.
 */
package app.britezo.brisca;

class InterstitialShowTask implements Runnable {
	final Main owner;

	InterstitialShowTask(Main owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.showInterstitial(this.owner.hintImage);
	}
}
