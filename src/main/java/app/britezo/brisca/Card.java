package app.britezo.brisca;

/**
 * suit and rank come from the constructor's x and y; points stay 0 unless set to 11.
 */
public class Card {
	int points = 0;
	int suit;
	int rank;

	public Card(int x, int y) {
		this.suit = x;
		this.rank = y;
	}

	public void setPointsToEleven() {
		this.points = 11;
	}
}
