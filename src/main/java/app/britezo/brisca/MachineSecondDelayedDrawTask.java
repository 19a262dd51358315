/*
 * Runnable posted 450 ms after a slot-1 play that calls chooseCpuCard on the listener's Maquina.
 */
package app.britezo.brisca;

class MachineSecondDelayedDrawTask implements Runnable {
	final MachineSecondCardClickListener owner;

	MachineSecondDelayedDrawTask(MachineSecondCardClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.chooseCpuCard();
	}
}
