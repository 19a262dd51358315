/*
 * Runnable wrapper that calls leaveRoom on the owning Main.
 */
package app.britezo.brisca;

class LeaveRoomTask implements Runnable {
	final Main owner;

	LeaveRoomTask(Main owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.leaveRoom();
	}
}
