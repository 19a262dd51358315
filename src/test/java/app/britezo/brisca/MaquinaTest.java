/*
 * Plays Maquina, the single-player game against the CPU, after starting it from Main's menu. One
 * test drives a whole game by tapping cards and advancing the looper so the delayed CPU tasks run;
 * the others set trumpCard, playerLeads, leadCard and the CPU hand by hand, then call compareCards
 * or chooseCpuCard directly and read the result from cpuIndex and turnState.
 */
package app.britezo.brisca;

import static app.britezo.brisca.Players.click;
import static app.britezo.brisca.Players.idleFor;
import static app.britezo.brisca.Players.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MaquinaTest {
    /**
     * Suit numbers as Card takes them; only these three are needed to build the cases.
     */
    static final int OROS = 0, ESPADAS = 1, BASTOS = 2;

    /**
     * Follows the menu button's real intent and then builds Maquina from that same intent, so
     * whatever it carries reaches the game.
     */
    private Maquina startFromMenu() {
        Main main = Players.signedIn();
        click(main, R.id.maquina_button);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Maquina.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(Maquina.class, started).setup().get();
    }

    @Test
    public void wholeGameEndsWithTheScores() {
        Maquina game = startFromMenu();
        assertTrue(visible(game, R.id.carta_pinta2) && visible(game, R.id.mazo2));
        int taps = 0;
        // A card is tapped only when it is shown and turnState is 0; the cap of 40 ends the loop
        // if the game stalls.
        while (!game.isFinishing() && taps < 40) {
            for (int id : new int[] { R.id.carta111, R.id.carta222, R.id.carta333 }) {
                if (visible(game, id) && game.turnState == 0) {
                    game.findViewById(id).performClick();
                    taps++;
                    break;
                }
            }
            // 1500 ms covers the 450, 1000 and 1100 ms delayed tasks that answer and resolve a
            // trick.
            idleFor(1500);
        }
        assertTrue(game.isFinishing());
        // 40 cards, two per trick, give 20 tricks, and the player lays one card in each.
        assertEquals(20, taps);
        // Every point in the deck is shared out, so the two scores always add up to 120.
        assertEquals(120, game.myScore + game.cpuScore);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Mi puntuación: " + game.myScore
                + "\n Puntuación de CPU  " + (120 - game.myScore)));
        assertTrue(!visible(game, R.id.mazo2) && !visible(game, R.id.carta_pinta2));
    }

    @Test
    public void tapWhileATrickIsSettledIsIgnored() {
        Maquina game = startFromMenu();
        game.findViewById(R.id.carta111).performClick();
        // No looper time passes between the taps, so turnState is not yet 0 again and the second
        // tap has no effect.
        game.findViewById(R.id.carta222).performClick();
        assertSame(game.myHand[0], game.leadCard);
        assertTrue(visible(game, R.id.carta222));
    }

    @Test
    public void compareCardsDecidesTheTrick() {
        Maquina game = startFromMenu();
        game.trumpCard = new Card(OROS, 0);
        game.playerLeads = true;
        // Read across the cases, 10 sides with the first card and 20 with the second; with OROS
        // trump, OROS 1 beats the off-suit ESPADAS 9 and gives 10.
        assertEquals(20, game.compareCards(new Card(OROS, 3), new Card(OROS, 7)));
        assertEquals(10, game.compareCards(new Card(OROS, 1), new Card(ESPADAS, 9)));
        assertEquals(20, game.compareCards(new Card(ESPADAS, 9), new Card(OROS, 1)));
        assertEquals(10, game.compareCards(new Card(BASTOS, 6), new Card(BASTOS, 2)));
        assertEquals(10, game.compareCards(new Card(BASTOS, 1), new Card(ESPADAS, 9)));
        // With the CPU leading, the led suit comes from the second card: ESPADAS 1 wins against
        // BASTOS 9, which neither follows suit nor is trump.
        game.playerLeads = false;
        assertEquals(20, game.compareCards(new Card(BASTOS, 9), new Card(ESPADAS, 1)));
    }

    @Test
    public void cpuAnswersAPlainLeadInSuitOrWithATrump() {
        Maquina game = startFromMenu();
        game.trumpCard = new Card(OROS, 0);
        game.playerLeads = true;
        game.leadCard = new Card(BASTOS, 4);
        deal(game, new Card(ESPADAS, 2), new Card(BASTOS, 6), new Card(OROS, 3));
        game.chooseCpuCard();
        // Against BASTOS 4 the CPU follows suit with BASTOS 6, at index 1.
        assertEquals(1, game.cpuIndex);
        deal(game, new Card(ESPADAS, 9), new Card(BASTOS, 1), new Card(OROS, 3));
        game.chooseCpuCard();
        // With BASTOS 1 as its only BASTOS card, the CPU plays the trump OROS 3 at index 2.
        assertEquals(2, game.cpuIndex);
    }

    @Test
    public void cpuAnswersATrumpLeadWithANewCard() {
        Maquina game = startFromMenu();
        game.trumpCard = new Card(OROS, 0);
        game.playerLeads = true;
        game.leadCard = new Card(OROS, 5);
        deal(game, new Card(ESPADAS, 9), new Card(BASTOS, 2), new Card(OROS, 8));
        game.chooseCpuCard();
        // Against the trump OROS 5, the CPU throws BASTOS 2 and keeps its OROS 8.
        assertEquals(1, game.cpuIndex);
        game.leadCard = new Card(OROS, 8);
        deal(game, new Card(ESPADAS, 8), new Card(BASTOS, 7), new Card(OROS, 2));
        game.chooseCpuCard();
        // Against OROS 8 it plays OROS 2, at index 2.
        assertEquals(2, game.cpuIndex);
    }

    @Test
    public void cpuLeadsALowPlainCard() {
        Maquina game = startFromMenu();
        game.trumpCard = new Card(OROS, 0);
        game.playerLeads = false;
        game.turnState = 1;
        deal(game, new Card(OROS, 1), new Card(BASTOS, 0), new Card(ESPADAS, 9));
        game.chooseCpuCard();
        // With the trump OROS 1 and ESPADAS 9 beside it, the CPU leads BASTOS 0.
        assertEquals(1, game.cpuIndex);
        // After the CPU has led, turnState 0 hands the turn to the player.
        assertEquals(0, game.turnState);
    }

    @Test
    public void cpuNeverReplaysACardAtTheEnd() {
        Maquina game = startFromMenu();
        game.trumpCard = new Card(OROS, 0);
        game.playerLeads = true;
        game.leadCard = new Card(BASTOS, 9);
        deal(game, new Card(ESPADAS, 1), new Card(ESPADAS, 5), new Card(BASTOS, 2));
        game.cpuHand[0].markPlayed();
        game.chooseCpuCard();
        // ESPADAS 1 is marked played, so the pick falls on BASTOS 2, which follows the led BASTOS
        // 9.
        assertEquals(2, game.cpuIndex);
    }

    /**
     * Replaces the dealt CPU hand so that each case starts from the same known cards.
     */
    private void deal(Maquina game, Card first, Card second, Card third) {
        game.cpuHand[0] = first;
        game.cpuHand[1] = second;
        game.cpuHand[2] = third;
        // the card the CPU played last, as chooseCpuCard leaves it
        game.cpuCard = new Card(ESPADAS, 5);
        game.cpuCard.markPlayed();
    }
}
