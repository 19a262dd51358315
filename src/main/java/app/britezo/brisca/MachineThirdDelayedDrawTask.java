/*
 * Runnable posted 450 ms after a slot-2 play that calls chooseCpuCard on the listener's Maquina.
 */
package app.britezo.brisca;

class MachineThirdDelayedDrawTask implements Runnable {
	final MachineThirdCardClickListener owner;

	MachineThirdDelayedDrawTask(MachineThirdCardClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.chooseCpuCard();
	}
}
