/*
 * Runnable posted 1100 ms after a slot-2 play, after the CPU choice, calling playRound on the
 * Maquina.
 */
package app.britezo.brisca;

class MachineThirdFinalCheckTask implements Runnable {
	final MachineThirdCardClickListener owner;

	MachineThirdFinalCheckTask(MachineThirdCardClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.playRound();
	}
}
