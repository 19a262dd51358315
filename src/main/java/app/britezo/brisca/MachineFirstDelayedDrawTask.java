/*
 * Runnable posted 450 ms after a slot-0 play that calls chooseCpuCard on the listener's Maquina.
 */
package app.britezo.brisca;

class MachineFirstDelayedDrawTask implements Runnable {
	final MachineFirstCardClickListener owner;

	MachineFirstDelayedDrawTask(MachineFirstCardClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.chooseCpuCard();
	}
}
