package app.britezo.brisca;

import android.view.View;

/**
 * Consumes clicks with no effect.
 */
class NoOpClickListenerB implements View.OnClickListener {
	final Main owner;

	NoOpClickListenerB(Main owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}
}
