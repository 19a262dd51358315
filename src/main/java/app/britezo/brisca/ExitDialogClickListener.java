/*
 * Dialog button handler: the positive button calls setPunishment and then leaveRoom on the owning
 * Main, and any other button does nothing.
 */
package app.britezo.brisca;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
	final Main owner;

	ExitDialogClickListener(Main owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			this.owner.setPunishment();
			this.owner.leaveRoom();
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			break;
		default:
			break;
		}
	}
}
