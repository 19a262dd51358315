/*
 * A View click listener for Main whose onClick body is empty, so a tap on its view changes
 * nothing.
 */
package app.britezo.brisca;

import android.view.View;

/**
 * Consumes clicks with no effect.
 */
class NoOpQuickMatchListener implements View.OnClickListener {
	final Main owner;

	NoOpQuickMatchListener(Main owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}
}
