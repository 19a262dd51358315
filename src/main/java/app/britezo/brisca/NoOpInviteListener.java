/*
 * A View click listener that keeps the Main activity passed to its constructor in a final field.
 */
package app.britezo.brisca;

import android.view.View;

/**
 * Consumes clicks with no effect.
 */
class NoOpInviteListener implements View.OnClickListener {
	final Main owner;

	NoOpInviteListener(Main owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}
}
