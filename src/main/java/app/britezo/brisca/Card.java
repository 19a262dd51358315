package app.britezo.brisca;

/**
 * played stays 0 until markPlayed sets it to 11.
 */
public class Card {
	int played = 0;
	int suit;
	int rank;

	public Card(int suit, int rank) {
		this.suit = suit;
		this.rank = rank;
	}

	public void markPlayed() {
		this.played = 11;
	}
}
