/*
 * Runnable that calls chooseCpuCard on the owning Maquina.
 */
package app.britezo.brisca;

class MachineTurnTask implements Runnable {
	final Maquina owner;

	MachineTurnTask(Maquina owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.chooseCpuCard();
	}
}
