package app.britezo.brisca;

import java.util.Random;

/**
 * Fixed 40-card deck; draw hands cards out in order from drawIndex.
 */
public class Deck {
	private final int size=40;
	private int drawIndex=0;
	private Random random;
	private Card[] cards;
	
	public Deck() {
		drawIndex = 0;// reset to draw position#0
		random = new Random();
		cards = new Card[size];
		int i = 0;
		// Four suits of ten ranks, so index = suit*10 + rank; suit 2, rank 3 lands at 23.
		for (int suit = 0; suit < 4; suit++)
			for (int rank = 0; rank < 10; rank++){
				cards[i] = new Card(suit, rank);
				i++;
			}
	}

	public void shuffle() {
		drawIndex = 0;// reset to draw position#0;
		// aleatorizar la posicion de las cartas...
		int rIndex;
		for (int i = 0; i < cards.length; i++) {
			// Each position swaps with a random one in i..39.
			rIndex = i + random.nextInt(size - i);
			Card temp = cards[i];
			cards[i] = cards[rIndex];
			cards[rIndex] = temp;
		}
	}

	public Card draw() {
		Card c = null;
		// Returns null once all 40 cards are drawn.
		if (drawIndex < size) {
			System.out.println("bien");
			c = cards[drawIndex++];
		}
		return c;
	}
	
	public Card getLastCard(){
		return cards[39];
		
	}
}
