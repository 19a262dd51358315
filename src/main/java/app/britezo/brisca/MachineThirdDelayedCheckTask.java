/*
 * Runnable, posted 1000 ms after a slot-2 play, that calls playRound on that listener's Maquina.
 */
package app.britezo.brisca;

class MachineThirdDelayedCheckTask implements Runnable {
	final MachineThirdCardClickListener owner;

	MachineThirdDelayedCheckTask(MachineThirdCardClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.playRound();
	}
}
