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
		// Four suits of ten ranks, so index = type*10 + x; type 2, x 3 lands at 23.
		for (int type = 0; type < 4; type++)
			for (int x = 0; x < 10; x++){
				Card c = new Card(type, x);
				cards[i] = c;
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
