package app.britezo.brisca;

import android.view.View;

/**
 * Consumes clicks with no effect.
 */
class NoOpClickListenerA implements View.OnClickListener {
	final Main owner;

	NoOpClickListenerA(Main owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}
}
