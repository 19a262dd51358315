package app.britezo.brisca;

/**
 * Runs playRound 1100 ms after the second card when the player leads.
 */
class DelayedAutoEndTask implements Runnable {
	final MachineSecondCardClickListener owner;

	DelayedAutoEndTask(MachineSecondCardClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.playRound();
	}
}
