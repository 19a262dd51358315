/*
 * Runnable that sets Main.turnState back to 0, so the card click listeners accept a play again.
 */
package app.britezo.brisca;

class ClearTurnLockTask implements Runnable {
	final Main owner;

	ClearTurnLockTask(Main owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.turnState = 0;
	}
}
