/*
 * Runs a one-screen card game against the computer with three-card hands, a trump suit and trick
 * scoring. onCreate shuffles a Deck, deals three cards to each side, turns up the trump card and
 * attaches click listeners to the player's three card views. chooseCpuCard picks the computer's
 * answer or lead, compareCards decides the trick against the trump suit, and playRound scores it,
 * refills both hands while roundCount is below 17 and, when the computer wins, schedules its next
 * lead 500 ms later. Hands, scores, trick cards, counters and turn flags are fields shared by
 * these methods and by the listener and task objects that receive this activity. Each card is
 * drawn by mapping its suit 0–3 and rank 0–9 to a drawable, and the game ends with a result toast
 * once roundCount reaches 20.
 */
package app.britezo.brisca;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

/**
 * All game state lives in instance fields of this activity, so it lasts only as long as this
 * instance. The listener and task objects built in onCreate and playRound receive `this` and work
 * on the same fields.
 */
public class Maquina extends Activity {
    /**
     * Running total of cardPoints from the tricks the player wins, added in playRound and shown in
     * the final toast.
     */
    int myScore = 0;
    /**
     * Running total of cardPoints from the tricks the CPU wins. endGameIfDone does not read it,
     * because the toast derives the CPU figure from 120.
     */
    int cpuScore = 0;
    /**
     * Counts every draw from the deck: 6 in onCreate plus 2 in each of the 17 tricks played while
     * roundCount is below 17, so 6 + 2 × 17 = 40 by the end. In this class it is only logged.
     */
    int dealtCount = 0;
    /**
     * Sizes both hand arrays and bounds the loop in showHandCards. chooseCpuCard reads cpuHand[0],
     * [1] and [2] directly and the screen has exactly three hand views, so it must stay 3. A
     * smaller value makes those reads throw, and a larger one adds slots that are never dealt or
     * drawn.
     */
    int handSize = 3;
    /**
     * Number of tricks finished, incremented once per playRound. Below 17 both hands are refilled,
     * 12 to 16 change the deck picture, and 20 ends the game.
     */
    int roundCount = 0;
    /**
     * -1 until onCreate calls showPanel, after which it holds the id of the last panel requested.
     */
    int currentPanel = -1;
    /**
     * Slot i of each hand lines up with handView(i+1) and with the value kept in myIndex or
     * cpuIndex, so playRound refills exactly the slot that was played.
     */
    Card[] myHand = new Card[handSize];
    Card[] cpuHand = new Card[handSize];
    /**
     * The CPU's card for the current trick, set by chooseCpuCard.
     */
    Card cpuCard = new Card(1, 1);
    /**
     * True at start, so the player leads the first trick. playRound sets it to whoever won the
     * last trick, and compareCards reads it to settle tricks of two different non-trump suits.
     */
    boolean playerLeads = true;
    /**
     * Holds the player's card of the current trick. chooseCpuCard answers it when the player
     * leads, and playRound passes it to compareCards as the player's side and scores it. Card(1,
     * 1) is only a placeholder until a card is played.
     */
    Card leadCard = new Card(1, 1);
    /**
     * Slot of the player's card in the current trick. playRound uses it to index myHand, so it
     * must hold 0–2 by then, and the starting 99 would throw there.
     */
    int myIndex = 99;
    /**
     * Slot of the CPU's card, written by chooseCpuCard and used by playRound to refill cpuHand. It
     * has the same 0–2 requirement as myIndex.
     */
    int cpuIndex = 99;
    /**
     * Replaced in onCreate by deck.getLastCard() before any trick is compared. compareCards and
     * chooseCpuCard read only its suit.
     */
    Card trumpCard = new Card(1, 1);
    /**
     * Set to 1 by playRound when the CPU wins and its lead is scheduled. It returns to 0 when
     * chooseCpuCard plays that lead or when the player wins a trick.
     */
    int turnState = 0;

    /**
     * These view references are filled in onCreate. Every drawing method dereferences them, so
     * none of those methods may run before onCreate has looked them up.
     */
    private ImageView playedView;
    private ImageView opponentView;
    private ImageView trumpView;
    private ImageView deckView;
    private ImageView animView;
    /**
     * Shuffled once in onCreate and then drawn from by onCreate (six cards) and playRound (two per
     * trick while roundCount is below 17).
     */
    Deck deck = new Deck();
    /**
     * handView1, handView2 and handView3 show myHand slots 0, 1 and 2, and each gets its own click
     * listener in onCreate.
     */
    ImageView handView1, handView2, handView3;

    /**
     * showPanel shows the listed panel matching its argument and hides every other one. This list
     * holds a single id.
     */
    static final int panelIds[] = {
            R.id.mia2
    };

    // Returns 10 when myCard wins the trick, 20 when opCard wins
    int compareCards(Card myCard, Card opCard) {
        // The four cases, with T as the trump suit. If both cards are T, the higher rank wins. If
        // only opCard is T, opCard wins. If only myCard is T, myCard wins. If neither is T, the
        // higher rank wins when the suits match and the leader wins when they differ. Ties always
        // go to opCard because of the <= tests.
        boolean playerWins = false;
        // Both cards are trump, so rank alone decides. With trump 1, myCard (1,7) against opCard
        // (1,9) gives 7 <= 9, so opCard wins and the method returns 20.
        if ((myCard.suit == trumpCard.suit) && (opCard.suit == trumpCard.suit)) {
            if (myCard.rank <= opCard.rank) {
                playerWins = false;
            } else {
                playerWins = true;
            }
        } else if ((myCard.suit != trumpCard.suit) || (opCard.suit == trumpCard.suit)) {
            // Reaching this branch means myCard is not trump. The test above already took the
            // both-trump case, so a trump myCard would pair with a non-trump opCard and make the
            // outer condition false. A trump opCard therefore beats it here.
            if ((myCard.suit != trumpCard.suit) && (opCard.suit == trumpCard.suit)) {
                playerWins = false;
            } else if (opCard.suit == myCard.suit) {
                // Same non-trump suit, so the higher rank takes the trick, for example (2,8) over
                // (2,3).
                if (myCard.rank <= opCard.rank) {
                    playerWins = false;
                } else {
                    playerWins = true;
                }
            } else if (opCard.suit != myCard.suit) {
                // Two different non-trump suits: neither card follows the other, so the leader
                // keeps the trick. playRound calls this before it overwrites playerLeads, so the
                // flag still says who led this trick.
                if (playerLeads) {
                    playerWins = true;
                } else {
                    playerWins = false;
                }
            } else {
                return 0;
            }
        } else {
            // myCard is trump and opCard is not, so myCard wins regardless of rank.
            playerWins = true;
        }
        // playRound tests only for 10. Any other value, 20 included, credits the trick to the CPU.
        if (playerWins) {
            return 10;
        } else {
            return 20;
        }
    }

    /**
     * Refreshes the player's side after the deal and after each trick: it logs the counters, sets
     * hand and deck visibility from roundCount, and then redraws each hand slot from myHand. When
     * playRound calls it, roundCount has not yet been incremented for the trick just played.
     */
    void showHandCards() {
        Log.e("repartidas", "repartidas ES " + dealtCount);
        Log.e("NBAZA", "NBAZA ES " + roundCount);
        // While roundCount is below 17 the three hand views are forced visible. From 17 on this
        // method no longer touches their visibility.
        if (roundCount < 17) {
            handView1.setVisibility(ImageView.VISIBLE);
            handView2.setVisibility(ImageView.VISIBLE);
            handView3.setVisibility(ImageView.VISIBLE);
        }
        // The deck picture shrinks in steps: one image for roundCount 12–14, another at 15, and
        // from 16 the deck and the trump card are hidden. 16 is also the last value below 17, so
        // the trick that hides the deck is the last one that draws.
        if ((roundCount > 11) && (roundCount <= 14)) {
            deckView.setImageResource(R.drawable.mazomenos);
        } else if (roundCount == 15) {
            deckView.setImageResource(R.drawable.mazouna);
        } else if (roundCount >= 16) {
            deckView.setVisibility(ImageView.INVISIBLE);
            trumpView.setVisibility(ImageView.INVISIBLE);
        }

        // Each pass handles only the slot whose index matches i, so slot 0 goes to handView1, slot
        // 1 to handView2 and slot 2 to handView3. After roundCount reaches 17 the slots are no
        // longer refilled, and a played card stays in its slot and is still redrawn here.
        for (int i = 0; i < handSize; i++) {
            if (i == 0) {
                // Suit 0–3 picks the drawable family and rank 0–9 picks the face. A suit or rank
                // outside those ranges matches no case, and the view keeps whatever image it
                // already had.
                switch (myHand[i].suit) {
                    case 0:
                        switch (myHand[i].rank) {
                            case 0:
                                handView1.setImageResource(R.drawable.oro_uno);
                                break;
                            case 1:
                                handView1.setImageResource(R.drawable.oro_dos);
                                break;
                            case 2:
                                handView1.setImageResource(R.drawable.oro_tres);
                                break;
                            case 3:
                                handView1.setImageResource(R.drawable.oro_cuatro);
                                break;
                            case 4:
                                handView1.setImageResource(R.drawable.oro_cinco);
                                break;
                            case 5:
                                handView1.setImageResource(R.drawable.oro_seis);
                                break;
                            case 6:
                                handView1.setImageResource(R.drawable.oro_siete);
                                break;
                            case 7:
                                handView1.setImageResource(R.drawable.oro_sota);
                                break;
                            case 8:
                                handView1.setImageResource(R.drawable.oro_caballo);
                                break;
                            case 9:
                                handView1.setImageResource(R.drawable.oro_rey);
                                break;
                        }
                        break;
                    case 1:
                        switch (myHand[i].rank) {
                            case 0:
                                handView1.setImageResource(R.drawable.espada_uno);
                                break;
                            case 1:
                                handView1.setImageResource(R.drawable.espada_dos);
                                break;
                            case 2:
                                handView1.setImageResource(R.drawable.espada_tres);
                                break;
                            case 3:
                                handView1.setImageResource(R.drawable.espada_cuatro);
                                break;
                            case 4:
                                handView1.setImageResource(R.drawable.espada_cinco);
                                break;
                            case 5:
                                handView1.setImageResource(R.drawable.espada_seis);
                                break;
                            case 6:
                                handView1.setImageResource(R.drawable.espada_siete);
                                break;
                            case 7:
                                handView1.setImageResource(R.drawable.espada_sota);
                                break;
                            case 8:
                                handView1.setImageResource(R.drawable.espada_caballo);
                                break;
                            case 9:
                                handView1.setImageResource(R.drawable.espada_rey);
                                break;
                        }
                        break;
                    case 2:
                        switch (myHand[i].rank) {
                            case 0:
                                handView1.setImageResource(R.drawable.basto_uno);
                                break;
                            case 1:
                                handView1.setImageResource(R.drawable.basto_dos);
                                break;
                            case 2:
                                handView1.setImageResource(R.drawable.basto_tres);
                                break;
                            case 3:
                                handView1.setImageResource(R.drawable.basto_cuatro);
                                break;
                            case 4:
                                handView1.setImageResource(R.drawable.basto_cinco);
                                break;
                            case 5:
                                handView1.setImageResource(R.drawable.basto_seis);
                                break;
                            case 6:
                                handView1.setImageResource(R.drawable.basto_siete);
                                break;
                            case 7:
                                handView1.setImageResource(R.drawable.basto_sota);
                                break;
                            case 8:
                                handView1.setImageResource(R.drawable.basto_caballo);
                                break;
                            case 9:
                                handView1.setImageResource(R.drawable.basto_rey);
                                break;
                        }
                        break;
                    case 3:
                        switch (myHand[i].rank) {
                            case 0:
                                handView1.setImageResource(R.drawable.copa_uno);
                                break;
                            case 1:
                                handView1.setImageResource(R.drawable.copa_dos);
                                break;
                            case 2:
                                handView1.setImageResource(R.drawable.copa_tres);
                                break;
                            case 3:
                                handView1.setImageResource(R.drawable.copa_cuatro);
                                break;
                            case 4:
                                handView1.setImageResource(R.drawable.copa_cinco);
                                break;
                            case 5:
                                handView1.setImageResource(R.drawable.copa_seis);
                                break;
                            case 6:
                                handView1.setImageResource(R.drawable.copa_siete);
                                break;
                            case 7:
                                handView1.setImageResource(R.drawable.copa_sota);
                                break;
                            case 8:
                                handView1.setImageResource(R.drawable.copa_caballo);
                                break;
                            case 9:
                                handView1.setImageResource(R.drawable.copa_rey);
                                break;
                        }
                        break;
                }
            }
            if (i == 1) {
                // Same suit and rank mapping as slot 0, applied to myHand[1] in handView2.
                switch (myHand[i].suit) {
                    case 0:
                        switch (myHand[i].rank) {
                            case 0:
                                handView2.setImageResource(R.drawable.oro_uno);
                                break;
                            case 1:
                                handView2.setImageResource(R.drawable.oro_dos);
                                break;
                            case 2:
                                handView2.setImageResource(R.drawable.oro_tres);
                                break;
                            case 3:
                                handView2.setImageResource(R.drawable.oro_cuatro);
                                break;
                            case 4:
                                handView2.setImageResource(R.drawable.oro_cinco);
                                break;
                            case 5:
                                handView2.setImageResource(R.drawable.oro_seis);
                                break;
                            case 6:
                                handView2.setImageResource(R.drawable.oro_siete);
                                break;
                            case 7:
                                handView2.setImageResource(R.drawable.oro_sota);
                                break;
                            case 8:
                                handView2.setImageResource(R.drawable.oro_caballo);
                                break;
                            case 9:
                                handView2.setImageResource(R.drawable.oro_rey);
                                break;
                        }
                        break;
                    case 1:
                        switch (myHand[i].rank) {
                            case 0:
                                handView2.setImageResource(R.drawable.espada_uno);
                                break;
                            case 1:
                                handView2.setImageResource(R.drawable.espada_dos);
                                break;
                            case 2:
                                handView2.setImageResource(R.drawable.espada_tres);
                                break;
                            case 3:
                                handView2.setImageResource(R.drawable.espada_cuatro);
                                break;
                            case 4:
                                handView2.setImageResource(R.drawable.espada_cinco);
                                break;
                            case 5:
                                handView2.setImageResource(R.drawable.espada_seis);
                                break;
                            case 6:
                                handView2.setImageResource(R.drawable.espada_siete);
                                break;
                            case 7:
                                handView2.setImageResource(R.drawable.espada_sota);
                                break;
                            case 8:
                                handView2.setImageResource(R.drawable.espada_caballo);
                                break;
                            case 9:
                                handView2.setImageResource(R.drawable.espada_rey);
                                break;
                        }
                        break;
                    case 2:
                        switch (myHand[i].rank) {
                            case 0:
                                handView2.setImageResource(R.drawable.basto_uno);
                                break;
                            case 1:
                                handView2.setImageResource(R.drawable.basto_dos);
                                break;
                            case 2:
                                handView2.setImageResource(R.drawable.basto_tres);
                                break;
                            case 3:
                                handView2.setImageResource(R.drawable.basto_cuatro);
                                break;
                            case 4:
                                handView2.setImageResource(R.drawable.basto_cinco);
                                break;
                            case 5:
                                handView2.setImageResource(R.drawable.basto_seis);
                                break;
                            case 6:
                                handView2.setImageResource(R.drawable.basto_siete);
                                break;
                            case 7:
                                handView2.setImageResource(R.drawable.basto_sota);
                                break;
                            case 8:
                                handView2.setImageResource(R.drawable.basto_caballo);
                                break;
                            case 9:
                                handView2.setImageResource(R.drawable.basto_rey);
                                break;
                        }
                        break;
                    case 3:
                        switch (myHand[i].rank) {
                            case 0:
                                handView2.setImageResource(R.drawable.copa_uno);
                                break;
                            case 1:
                                handView2.setImageResource(R.drawable.copa_dos);
                                break;
                            case 2:
                                handView2.setImageResource(R.drawable.copa_tres);
                                break;
                            case 3:
                                handView2.setImageResource(R.drawable.copa_cuatro);
                                break;
                            case 4:
                                handView2.setImageResource(R.drawable.copa_cinco);
                                break;
                            case 5:
                                handView2.setImageResource(R.drawable.copa_seis);
                                break;
                            case 6:
                                handView2.setImageResource(R.drawable.copa_siete);
                                break;
                            case 7:
                                handView2.setImageResource(R.drawable.copa_sota);
                                break;
                            case 8:
                                handView2.setImageResource(R.drawable.copa_caballo);
                                break;
                            case 9:
                                handView2.setImageResource(R.drawable.copa_rey);
                                break;
                        }
                        break;
                }
            }
            if (i == 2) {
                // Same mapping again, applied to myHand[2] in handView3.
                switch (myHand[i].suit) {
                    case 0:
                        switch (myHand[i].rank) {
                            case 0:
                                handView3.setImageResource(R.drawable.oro_uno);
                                break;
                            case 1:
                                handView3.setImageResource(R.drawable.oro_dos);
                                break;
                            case 2:
                                handView3.setImageResource(R.drawable.oro_tres);
                                break;
                            case 3:
                                handView3.setImageResource(R.drawable.oro_cuatro);
                                break;
                            case 4:
                                handView3.setImageResource(R.drawable.oro_cinco);
                                break;
                            case 5:
                                handView3.setImageResource(R.drawable.oro_seis);
                                break;
                            case 6:
                                handView3.setImageResource(R.drawable.oro_siete);
                                break;
                            case 7:
                                handView3.setImageResource(R.drawable.oro_sota);
                                break;
                            case 8:
                                handView3.setImageResource(R.drawable.oro_caballo);
                                break;
                            case 9:
                                handView3.setImageResource(R.drawable.oro_rey);
                                break;
                        }
                        break;
                    case 1:
                        switch (myHand[i].rank) {
                            case 0:
                                handView3.setImageResource(R.drawable.espada_uno);
                                break;
                            case 1:
                                handView3.setImageResource(R.drawable.espada_dos);
                                break;
                            case 2:
                                handView3.setImageResource(R.drawable.espada_tres);
                                break;
                            case 3:
                                handView3.setImageResource(R.drawable.espada_cuatro);
                                break;
                            case 4:
                                handView3.setImageResource(R.drawable.espada_cinco);
                                break;
                            case 5:
                                handView3.setImageResource(R.drawable.espada_seis);
                                break;
                            case 6:
                                handView3.setImageResource(R.drawable.espada_siete);
                                break;
                            case 7:
                                handView3.setImageResource(R.drawable.espada_sota);
                                break;
                            case 8:
                                handView3.setImageResource(R.drawable.espada_caballo);
                                break;
                            case 9:
                                handView3.setImageResource(R.drawable.espada_rey);
                                break;
                        }
                        break;
                    case 2:
                        switch (myHand[i].rank) {
                            case 0:
                                handView3.setImageResource(R.drawable.basto_uno);
                                break;
                            case 1:
                                handView3.setImageResource(R.drawable.basto_dos);
                                break;
                            case 2:
                                handView3.setImageResource(R.drawable.basto_tres);
                                break;
                            case 3:
                                handView3.setImageResource(R.drawable.basto_cuatro);
                                break;
                            case 4:
                                handView3.setImageResource(R.drawable.basto_cinco);
                                break;
                            case 5:
                                handView3.setImageResource(R.drawable.basto_seis);
                                break;
                            case 6:
                                handView3.setImageResource(R.drawable.basto_siete);
                                break;
                            case 7:
                                handView3.setImageResource(R.drawable.basto_sota);
                                break;
                            case 8:
                                handView3.setImageResource(R.drawable.basto_caballo);
                                break;
                            case 9:
                                handView3.setImageResource(R.drawable.basto_rey);
                                break;
                        }
                        break;
                    case 3:
                        switch (myHand[i].rank) {
                            case 0:
                                handView3.setImageResource(R.drawable.copa_uno);
                                break;
                            case 1:
                                handView3.setImageResource(R.drawable.copa_dos);
                                break;
                            case 2:
                                handView3.setImageResource(R.drawable.copa_tres);
                                break;
                            case 3:
                                handView3.setImageResource(R.drawable.copa_cuatro);
                                break;
                            case 4:
                                handView3.setImageResource(R.drawable.copa_cinco);
                                break;
                            case 5:
                                handView3.setImageResource(R.drawable.copa_seis);
                                break;
                            case 6:
                                handView3.setImageResource(R.drawable.copa_siete);
                                break;
                            case 7:
                                handView3.setImageResource(R.drawable.copa_sota);
                                break;
                            case 8:
                                handView3.setImageResource(R.drawable.copa_caballo);
                                break;
                            case 9:
                                handView3.setImageResource(R.drawable.copa_rey);
                                break;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Must run after setContentView, since findViewById returns null for an id that is not in the
     * inflated layout. GONE also releases the hidden panel's layout space, unlike INVISIBLE.
     */
    void showPanel(int id) {
        for (int pid : panelIds) {
            View panel = findViewById(pid);
            panel.setVisibility(id == pid ? View.VISIBLE : View.GONE);
        }
        // Recorded even when id is not one of panelIds, in which case every listed panel ends up
        // GONE.
        currentPanel = id;
    }

    /**
     * Makes the trump view visible, which onCreate hides until this point, and draws the card with
     * the _pinta variant of its image. showHandCards hides it again once roundCount reaches 16.
     */
    void showTrump(Card card) {
        trumpView.setVisibility(ImageView.VISIBLE);
        // Same suit 0–3 and rank 0–9 mapping as the hand views. An unmatched value leaves the
        // previous image in place.
        switch (card.suit) {
            case 0:
                switch (card.rank) {
                    case 0:
                        trumpView.setImageResource(R.drawable.oro_uno_pinta);
                        break;
                    case 1:
                        trumpView.setImageResource(R.drawable.oro_dos_pinta);
                        break;
                    case 2:
                        trumpView.setImageResource(R.drawable.oro_tres_pinta);
                        break;
                    case 3:
                        trumpView.setImageResource(R.drawable.oro_cuatro_pinta);
                        break;
                    case 4:
                        trumpView.setImageResource(R.drawable.oro_cinco_pinta);
                        break;
                    case 5:
                        trumpView.setImageResource(R.drawable.oro_seis_pinta);
                        break;
                    case 6:
                        trumpView.setImageResource(R.drawable.oro_siete_pinta);
                        break;
                    case 7:
                        trumpView.setImageResource(R.drawable.oro_sota_pinta);
                        break;
                    case 8:
                        trumpView.setImageResource(R.drawable.oro_caballo_pinta);
                        break;
                    case 9:
                        trumpView.setImageResource(R.drawable.oro_rey_pinta);
                        break;
                }
                break;
            case 1:
                switch (card.rank) {
                    case 0:
                        trumpView.setImageResource(R.drawable.espada_uno_pinta);
                        break;
                    case 1:
                        trumpView.setImageResource(R.drawable.espada_dos_pinta);
                        break;
                    case 2:
                        trumpView.setImageResource(R.drawable.espada_tres_pinta);
                        break;
                    case 3:
                        trumpView.setImageResource(R.drawable.espada_cuatro_pinta);
                        break;
                    case 4:
                        trumpView.setImageResource(R.drawable.espada_cinco_pinta);
                        break;
                    case 5:
                        trumpView.setImageResource(R.drawable.espada_seis_pinta);
                        break;
                    case 6:
                        trumpView.setImageResource(R.drawable.espada_siete_pinta);
                        break;
                    case 7:
                        trumpView.setImageResource(R.drawable.espada_sota_pinta);
                        break;
                    case 8:
                        trumpView.setImageResource(R.drawable.espada_caballo_pinta);
                        break;
                    case 9:
                        trumpView.setImageResource(R.drawable.espada_rey_pinta);
                        break;
                }
                break;
            case 2:
                switch (card.rank) {
                    case 0:
                        trumpView.setImageResource(R.drawable.basto_uno_pinta);
                        break;
                    case 1:
                        trumpView.setImageResource(R.drawable.basto_dos_pinta);
                        break;
                    case 2:
                        trumpView.setImageResource(R.drawable.basto_tres_pinta);
                        break;
                    case 3:
                        trumpView.setImageResource(R.drawable.basto_cuatro_pinta);
                        break;
                    case 4:
                        trumpView.setImageResource(R.drawable.basto_cinco_pinta);
                        break;
                    case 5:
                        trumpView.setImageResource(R.drawable.basto_seis_pinta);
                        break;
                    case 6:
                        trumpView.setImageResource(R.drawable.basto_siete_pinta);
                        break;
                    case 7:
                        trumpView.setImageResource(R.drawable.basto_sota_pinta);
                        break;
                    case 8:
                        trumpView.setImageResource(R.drawable.basto_caballo_pinta);
                        break;
                    case 9:
                        trumpView.setImageResource(R.drawable.basto_rey_pinta);
                        break;
                }
                break;
            case 3:
                switch (card.rank) {
                    case 0:
                        trumpView.setImageResource(R.drawable.copa_uno_pinta);
                        break;
                    case 1:
                        trumpView.setImageResource(R.drawable.copa_dos_pinta);
                        break;
                    case 2:
                        trumpView.setImageResource(R.drawable.copa_tres_pinta);
                        break;
                    case 3:
                        trumpView.setImageResource(R.drawable.copa_cuatro_pinta);
                        break;
                    case 4:
                        trumpView.setImageResource(R.drawable.copa_cinco_pinta);
                        break;
                    case 5:
                        trumpView.setImageResource(R.drawable.copa_seis_pinta);
                        break;
                    case 6:
                        trumpView.setImageResource(R.drawable.copa_siete_pinta);
                        break;
                    case 7:
                        trumpView.setImageResource(R.drawable.copa_sota_pinta);
                        break;
                    case 8:
                        trumpView.setImageResource(R.drawable.copa_caballo_pinta);
                        break;
                    case 9:
                        trumpView.setImageResource(R.drawable.copa_rey_pinta);
                        break;
                }
                break;
        }
    }

    /**
     * Picks the CPU's card into cpuCard and cpuIndex, then shows it. Every selection test requires
     * played == 0 on the candidate, so a card already played is never chosen. If no
     * branch matches, cpuCard and cpuIndex keep their values from the previous call.
     */
    void chooseCpuCard() {
        // When the player leads, their card is already in leadCard and the CPU must answer it.
        // Otherwise the CPU picks a lead for a fresh trick.
        if (playerLeads) {
            // The CPU answers a non-trump lead by trying to take it with a higher card of the same
            // suit. Slots 1 and 2 must outrank the lead, and a card already chosen here, to replace
            // the choice.
            if (leadCard.suit != trumpCard.suit) {
                // Tracks whether any slot was taken in this call. Without it, slots 1 and 2 would
                // be compared against cpuCard left over from the previous trick.
                boolean isChosen = false;
                if ((cpuHand[0].suit == leadCard.suit) && (cpuHand[0].rank > leadCard.rank) && (cpuHand[0].played == 0)) {
                    cpuCard = cpuHand[0];
                    cpuIndex = 0;
                    isChosen = true;
                }
                // Example with trump 0, lead (2,4) and cpuHand (2,3), (2,7), (2,6). Slot 0 fails
                // because 3 is not above 4. Slot 1 is taken because 7 > 4. Slot 2 is rejected
                // because 6 is not above 7. The CPU answers with (2,7).
                if ((cpuHand[1].suit == leadCard.suit) && (!isChosen || cpuHand[1].rank > cpuCard.rank) && (cpuHand[1].rank > leadCard.rank) && (cpuHand[1].played == 0)) {
                    cpuCard = cpuHand[1];
                    cpuIndex = 1;
                    isChosen = true;
                }
                if ((cpuHand[2].suit == leadCard.suit) && (!isChosen || cpuHand[2].rank > cpuCard.rank) && (cpuHand[2].rank > leadCard.rank) && (cpuHand[2].played == 0)) {
                    cpuCard = cpuHand[2];
                    cpuIndex = 2;
                    isChosen = true;
                } if (!isChosen) {
                    // No card takes the trick in suit. If all three cards are below rank 8 and all
                    // are unplayed, slot 0 is thrown. Otherwise the first unplayed trump is
                    // played to take the trick.
                    if ((cpuHand[0].rank < 8) && (cpuHand[1].rank < 8) && (cpuHand[2].rank < 8) && (cpuHand[0].played == 0)  && (cpuHand[1].played == 0) && (cpuHand[2].played == 0)) {
                        // Any played slot fails this all-unplayed test. Once the hand is no longer
                        // refilled, the CPU therefore skips this throw and goes straight to the
                        // trump search.
                        cpuCard = cpuHand[0];
                        cpuIndex = 0;
                }
                    else if ((cpuHand[0].suit == trumpCard.suit) && (cpuHand[0].played == 0)){
                        cpuCard = cpuHand[0];
                        cpuIndex = 0;
                } else if ((cpuHand[1].suit == trumpCard.suit)&& (cpuHand[1].played == 0)){
                        cpuCard = cpuHand[1];
                        cpuIndex = 1;
                } else if ((cpuHand[2].suit == trumpCard.suit) && (cpuHand[2].played == 0)){
                        cpuCard = cpuHand[2];
                        cpuIndex = 2;
                } else {
                        // Last resort: the lowest rank index among unplayed cards, starting above
                        // every rank so that a played slot 0 is passed over. A later slot replaces
                        // it only when strictly lower, so ties keep the earlier slot.
                        int bestRank = 10;
                    // Example with unplayed ranks 6, 2 and 2: slot 0 sets bestRank to 6, slot 1
                    // lowers it to 2, and slot 2 does not replace it because 2 is not below 2.
                    // Slot 1 is played.
                    if (cpuHand[0].played == 0) {
                        cpuCard = cpuHand[0];
                        cpuIndex = 0;
                            bestRank = cpuCard.rank;
                    }
                    if ((cpuHand[1].rank < bestRank) && (cpuHand[1].played == 0)) {
                        cpuCard = cpuHand[1];
                        cpuIndex = 1;
                            bestRank = cpuCard.rank;
                    }
                    if ((cpuHand[2].rank < bestRank && (cpuHand[2].played == 0))) {
                        cpuCard = cpuHand[2];
                        cpuIndex = 2;
                    }

                }
            }
            } else {
                // Against a trump lead of rank 8, the CPU answers with any unplayed rank-9 card,
                // and the last matching slot wins. Suit is not checked. Without such a card the
                // chain below picks the answer.
                if (leadCard.rank == 8 && ((cpuHand[0].rank == 9 && cpuHand[0].played == 0)
                        || (cpuHand[1].rank == 9 && cpuHand[1].played == 0)
                        || (cpuHand[2].rank == 9 && cpuHand[2].played == 0))) {
                    // Each of the three tests is checked in turn, so a later rank-9 slot
                    // overwrites an earlier one.
                    if ((cpuHand[0].rank == 9) && (cpuHand[0].played == 0)) {
                        cpuCard = cpuHand[0];
                        cpuIndex = 0;
                    }
                    if ((cpuHand[1].rank == 9) && (cpuHand[1].played == 0)){
                        cpuCard = cpuHand[1];
                        cpuIndex = 1;
                    }
                    if ((cpuHand[2].rank == 9) && (cpuHand[2].played == 0)){
                        cpuCard = cpuHand[2];
                        cpuIndex = 2;
                    }
                }
                else if ((cpuHand[0].rank < 7) && (cpuHand[0].played == 0)) {
                    cpuCard = cpuHand[0];
                    cpuIndex = 0;
                } else if ((cpuHand[1].rank < 7) && (cpuHand[1].played == 0)) {
                    cpuCard = cpuHand[1];
                    cpuIndex = 1;
                } else if ((cpuHand[2].rank < 7) && (cpuHand[2].played == 0)) {
                    cpuCard = cpuHand[2];
                    cpuIndex = 2;
                } else if ((cpuHand[0].played == 0)) {
                    cpuCard = cpuHand[0];
                    cpuIndex = 0;
                } else if ((cpuHand[1].played == 0)) {
                    cpuCard = cpuHand[1];
                    cpuIndex = 1;
                } else if ((cpuHand[2].played == 0)) {
                    cpuCard = cpuHand[2];
                    cpuIndex = 2;
                } else {
                    // Reached only when all three slots are played. Only a log line is written,
                    // and cpuCard and cpuIndex stay as the Javadoc describes.
                    Log.e("NOOOO MALL", "NOOO MALL");
                }
            }
        } else {
            // When the CPU leads, slot 0 is preferred if it is an unplayed non-trump, then slots
            // 1 and 2. If none fits, the first unplayed card of any suit is played.
            if (cpuHand[0].suit != trumpCard.suit && (cpuHand[0].played == 0)) {
                cpuCard = cpuHand[0];
                cpuIndex = 0;
            } else if ((cpuHand[1].suit != trumpCard.suit) && (cpuHand[1].played == 0)) {
                cpuCard = cpuHand[1];
                cpuIndex = 1;
            } else if ((cpuHand[2].suit != trumpCard.suit) && (cpuHand[2].played == 0)) {
                cpuCard = cpuHand[2];
                cpuIndex = 2;
            }  else if (cpuHand[0].played == 0) {
                cpuCard = cpuHand[0];
                cpuIndex = 0;
            } else if (cpuHand[1].played == 0) {
                cpuCard = cpuHand[1];
                cpuIndex = 1;
            } else if (cpuHand[2].played == 0) {
                cpuCard = cpuHand[2];
                cpuIndex = 2;
            }
            // The lead scheduled by playRound has now been made, so turnState is cleared.
            turnState = 0;
        }
        // Both branches fall through to here: the chosen card is shown in the opponent's spot.
        opponentView.setVisibility(ImageView.VISIBLE);
        showOpponentCard(cpuCard);
        // markPlayed is called only after the card is shown. The played == 0 tests above read that
        // field in later calls.
        cpuCard.markPlayed();
    }

    /**
     * Draws myHand[cardIndex] in the centre spot for the player's played card. cardIndex must be
     * 0–2, or the array read throws.
     */
    public void showPlayedCard(int cardIndex) {
        playedView.setVisibility(ImageView.VISIBLE);
        Log.d("DEE", "PINTANDO centro jug");
        // Same suit and rank mapping as the hand views. An unmatched value keeps the previous
        // image.
        switch (myHand[cardIndex].suit) {
            case 0:
                switch (myHand[cardIndex].rank) {
                    case 0:
                        playedView.setImageResource(R.drawable.oro_uno);
                        break;
                    case 1:
                        playedView.setImageResource(R.drawable.oro_dos);
                        break;
                    case 2:
                        playedView.setImageResource(R.drawable.oro_tres);
                        break;
                    case 3:
                        playedView.setImageResource(R.drawable.oro_cuatro);
                        break;
                    case 4:
                        playedView.setImageResource(R.drawable.oro_cinco);
                        break;
                    case 5:
                        playedView.setImageResource(R.drawable.oro_seis);
                        break;
                    case 6:
                        playedView.setImageResource(R.drawable.oro_siete);
                        break;
                    case 7:
                        playedView.setImageResource(R.drawable.oro_sota);
                        break;
                    case 8:
                        playedView.setImageResource(R.drawable.oro_caballo);
                        break;
                    case 9:
                        playedView.setImageResource(R.drawable.oro_rey);
                        break;
                }
                break;
            case 1:
                switch (myHand[cardIndex].rank) {
                    case 0:
                        playedView.setImageResource(R.drawable.espada_uno);
                        break;
                    case 1:
                        playedView.setImageResource(R.drawable.espada_dos);
                        break;
                    case 2:
                        playedView.setImageResource(R.drawable.espada_tres);
                        break;
                    case 3:
                        playedView.setImageResource(R.drawable.espada_cuatro);
                        break;
                    case 4:
                        playedView.setImageResource(R.drawable.espada_cinco);
                        break;
                    case 5:
                        playedView.setImageResource(R.drawable.espada_seis);
                        break;
                    case 6:
                        playedView.setImageResource(R.drawable.espada_siete);
                        break;
                    case 7:
                        playedView.setImageResource(R.drawable.espada_sota);
                        break;
                    case 8:
                        playedView.setImageResource(R.drawable.espada_caballo);
                        break;
                    case 9:
                        playedView.setImageResource(R.drawable.espada_rey);
                        break;
                }
                break;
            case 2:
                switch (myHand[cardIndex].rank) {
                    case 0:
                        playedView.setImageResource(R.drawable.basto_uno);
                        break;
                    case 1:
                        playedView.setImageResource(R.drawable.basto_dos);
                        break;
                    case 2:
                        playedView.setImageResource(R.drawable.basto_tres);
                        break;
                    case 3:
                        playedView.setImageResource(R.drawable.basto_cuatro);
                        break;
                    case 4:
                        playedView.setImageResource(R.drawable.basto_cinco);
                        break;
                    case 5:
                        playedView.setImageResource(R.drawable.basto_seis);
                        break;
                    case 6:
                        playedView.setImageResource(R.drawable.basto_siete);
                        break;
                    case 7:
                        playedView.setImageResource(R.drawable.basto_sota);
                        break;
                    case 8:
                        playedView.setImageResource(R.drawable.basto_caballo);
                        break;
                    case 9:
                        playedView.setImageResource(R.drawable.basto_rey);
                        break;
                }
                break;
            case 3:
                switch (myHand[cardIndex].rank) {
                    case 0:
                        playedView.setImageResource(R.drawable.copa_uno);
                        break;
                    case 1:
                        playedView.setImageResource(R.drawable.copa_dos);
                        break;
                    case 2:
                        playedView.setImageResource(R.drawable.copa_tres);
                        break;
                    case 3:
                        playedView.setImageResource(R.drawable.copa_cuatro);
                        break;
                    case 4:
                        playedView.setImageResource(R.drawable.copa_cinco);
                        break;
                    case 5:
                        playedView.setImageResource(R.drawable.copa_seis);
                        break;
                    case 6:
                        playedView.setImageResource(R.drawable.copa_siete);
                        break;
                    case 7:
                        playedView.setImageResource(R.drawable.copa_sota);
                        break;
                    case 8:
                        playedView.setImageResource(R.drawable.copa_caballo);
                        break;
                    case 9:
                        playedView.setImageResource(R.drawable.copa_rey);
                        break;
                }
                break;
        }
    }

    /**
     * Unlike showPlayedCard, this takes the Card itself rather than a slot. chooseCpuCard passes
     * it the card it has just picked.
     */
    public void showOpponentCard(Card card) {
        opponentView.setVisibility(ImageView.VISIBLE);
        Log.d("DEE", "PINTANDO centro jug");
        // Same suit 0–3 and rank 0–9 mapping. An unmatched value keeps the previous image.
        switch (card.suit) {
            case 0:
                switch (card.rank) {
                    case 0:
                        opponentView.setImageResource(R.drawable.oro_uno);
                        break;
                    case 1:
                        opponentView.setImageResource(R.drawable.oro_dos);
                        break;
                    case 2:
                        opponentView.setImageResource(R.drawable.oro_tres);
                        break;
                    case 3:
                        opponentView.setImageResource(R.drawable.oro_cuatro);
                        break;
                    case 4:
                        opponentView.setImageResource(R.drawable.oro_cinco);
                        break;
                    case 5:
                        opponentView.setImageResource(R.drawable.oro_seis);
                        break;
                    case 6:
                        opponentView.setImageResource(R.drawable.oro_siete);
                        break;
                    case 7:
                        opponentView.setImageResource(R.drawable.oro_sota);
                        break;
                    case 8:
                        opponentView.setImageResource(R.drawable.oro_caballo);
                        break;
                    case 9:
                        opponentView.setImageResource(R.drawable.oro_rey);
                        break;
                }
                break;
            case 1:
                switch (card.rank) {
                    case 0:
                        opponentView.setImageResource(R.drawable.espada_uno);
                        break;
                    case 1:
                        opponentView.setImageResource(R.drawable.espada_dos);
                        break;
                    case 2:
                        opponentView.setImageResource(R.drawable.espada_tres);
                        break;
                    case 3:
                        opponentView.setImageResource(R.drawable.espada_cuatro);
                        break;
                    case 4:
                        opponentView.setImageResource(R.drawable.espada_cinco);
                        break;
                    case 5:
                        opponentView.setImageResource(R.drawable.espada_seis);
                        break;
                    case 6:
                        opponentView.setImageResource(R.drawable.espada_siete);
                        break;
                    case 7:
                        opponentView.setImageResource(R.drawable.espada_sota);
                        break;
                    case 8:
                        opponentView.setImageResource(R.drawable.espada_caballo);
                        break;
                    case 9:
                        opponentView.setImageResource(R.drawable.espada_rey);
                        break;
                }
                break;
            case 2:
                switch (card.rank) {
                    case 0:
                        opponentView.setImageResource(R.drawable.basto_uno);
                        break;
                    case 1:
                        opponentView.setImageResource(R.drawable.basto_dos);
                        break;
                    case 2:
                        opponentView.setImageResource(R.drawable.basto_tres);
                        break;
                    case 3:
                        opponentView.setImageResource(R.drawable.basto_cuatro);
                        break;
                    case 4:
                        opponentView.setImageResource(R.drawable.basto_cinco);
                        break;
                    case 5:
                        opponentView.setImageResource(R.drawable.basto_seis);
                        break;
                    case 6:
                        opponentView.setImageResource(R.drawable.basto_siete);
                        break;
                    case 7:
                        opponentView.setImageResource(R.drawable.basto_sota);
                        break;
                    case 8:
                        opponentView.setImageResource(R.drawable.basto_caballo);
                        break;
                    case 9:
                        opponentView.setImageResource(R.drawable.basto_rey);
                        break;
                }
                break;
            case 3:
                switch (card.rank) {
                    case 0:
                        opponentView.setImageResource(R.drawable.copa_uno);
                        break;
                    case 1:
                        opponentView.setImageResource(R.drawable.copa_dos);
                        break;
                    case 2:
                        opponentView.setImageResource(R.drawable.copa_tres);
                        break;
                    case 3:
                        opponentView.setImageResource(R.drawable.copa_cuatro);
                        break;
                    case 4:
                        opponentView.setImageResource(R.drawable.copa_cinco);
                        break;
                    case 5:
                        opponentView.setImageResource(R.drawable.copa_seis);
                        break;
                    case 6:
                        opponentView.setImageResource(R.drawable.copa_siete);
                        break;
                    case 7:
                        opponentView.setImageResource(R.drawable.copa_sota);
                        break;
                    case 8:
                        opponentView.setImageResource(R.drawable.copa_caballo);
                        break;
                    case 9:
                        opponentView.setImageResource(R.drawable.copa_rey);
                        break;
                }
                break;
        }
    }

    /**
     * Points come from rank alone. Ranks 5, 6, 7, 8 and 9
     * score 2, 3, 4, 10 and 11; ranks 0–4 score nothing. A trick of rank 9 and rank 5 is worth 11
     * + 2 = 13.
     */
    int cardPoints(Card card) {
        // Any rank outside 5–9, including a value outside 0–9, falls to the default and scores 0.
        switch (card.rank) {
            case 5:
                return 2;
            case 6:
                return 3;
            case 7:
                return 4;
            case 8:
                return 10;
            case 9:
                return 11;
            default:
                return 0;
        }
    }

    /**
     * Settles the current trick. It expects leadCard and cpuCard to be set, and myIndex and
     * cpuIndex to hold valid slots 0–2. It then scores the trick, refills the hands, passes the
     * lead, redraws the hand and checks for the end of the game.
     */
    void playRound() {
        // This must run before playerLeads is overwritten below, because compareCards uses the
        // flag to decide tricks of two different non-trump suits.
        int roundWinner = compareCards(leadCard, cpuCard);
        // Both trick cards leave the centre before the hands are redrawn.
        playedView.setVisibility(ImageView.INVISIBLE);
        opponentView.setVisibility(ImageView.INVISIBLE);
        if (roundWinner == 10) {
            // Both cards of the trick go to the winner. A rank-9 lead taken against a rank-5
            // answer adds 11 + 2 = 13 to myScore.
            myScore = myScore + cardPoints(leadCard) + cardPoints(cpuCard);
            // The winner draws first, and the two tests are separate only in form, since both
            // check the same roundCount. Tricks at roundCount 0–16 draw two cards each, 34 in all,
            // which together with the six dealt cards makes 40 draws.
            if (roundCount < 17) {
                myHand[myIndex] = deck.draw();
                dealtCount++;
            }
            if (roundCount < 17) {
                cpuHand[cpuIndex] = deck.draw();
                dealtCount++;
            }
            // A player win leaves the next lead to the player's click, so nothing is scheduled.
            playerLeads = true;
            turnState = 0;
        } else {
            cpuScore = cpuScore + cardPoints(leadCard) + cardPoints(cpuCard);
            if (roundCount < 17) {
                cpuHand[cpuIndex] = deck.draw();
                dealtCount++;
            }
            if (roundCount < 17) {
                myHand[myIndex] = deck.draw();
                dealtCount++;
            }
            // The CPU won, so it leads next. playerLeads becomes false and turnState 1 until
            // chooseCpuCard clears it.
            playerLeads = false;
            turnState = 1;
            // Handler() binds to the calling thread's Looper. The task therefore runs on that
            // thread 500 ms later, after this method has returned, and sees the updated hands and
            // roundCount.
            new Handler().postDelayed(new MachineTurnTask(this), 500);
        }
        // This runs before the increment, so the thresholds in showHandCards see the number of the
        // trick just played.
        showHandCards();
        roundCount++;
        // Checked after the increment, so the 20th trick to finish is the one that ends the game.
        endGameIfDone();
    }

    void endGameIfDone() {
        // Exact equality is enough here because roundCount rises by one per trick and is not
        // changed elsewhere in this class.
        if (roundCount == 20) {
            // The CPU figure is 120 minus myScore rather than cpuScore. 120 is 4 × (2 + 3 + 4 + 10
            // + 11), the cardPoints total of ranks 0–9 across the four suits the drawing code
            // handles.
            Toast.makeText(getApplicationContext(), "RESULTADO:  Mi puntuación: " + myScore + "\n Puntuación de CPU  " + (120 - myScore), Toast.LENGTH_LONG).show();
            // The same message is shown a second time with the short duration.
            Toast.makeText(getApplicationContext(), "RESULTADO:  Mi puntuación: " + myScore + "\n Puntuación de CPU  " + (120 - myScore), Toast.LENGTH_SHORT).show();
            // finish() closes this activity once both toasts are queued.
            finish();
        }
    }

    /**
     * Starts a new game every time. savedInstanceState is only passed to super, so a recreated
     * activity deals afresh instead of restoring the score or hands.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, as the Activity lifecycle requires.
        super.onCreate(savedInstanceState);
        // The layout is inflated before any findViewById call, and showPanel and every view lookup
        // below depend on it.
        setContentView(R.layout.maquina);
        showPanel(R.id.mia2);
        // Loads an ad into the banner view. This does not touch the game state.
        AdView mAdView2 = (AdView) findViewById(R.id.adView2);
        mAdView2.loadAd(new AdRequest.Builder().build());
        handView1 = (ImageView) findViewById(R.id.carta111);
        handView2 = (ImageView) findViewById(R.id.carta222);
        handView3 = (ImageView) findViewById(R.id.carta333);
        playedView = (ImageView) findViewById(R.id.carta_jugada2);
        opponentView = (ImageView) findViewById(R.id.carta_otro2);
        trumpView = (ImageView) findViewById(R.id.carta_pinta2);
        // The trump spot stays hidden until showTrump draws the turned-up card.
        trumpView.setVisibility(ImageView.INVISIBLE);
        deckView = (ImageView) findViewById(R.id.mazo2);
        animView = (ImageView) findViewById(R.id.anim2);
        // Starts with the full-deck image, which showHandCards swaps for smaller ones as
        // roundCount rises.
        deckView.setImageResource(R.drawable.mazocompleto);
        deckView.setVisibility(ImageView.VISIBLE);

        // The deck is shuffled before the first draw, so the deal and the trump come from the
        // shuffled order.
        deck.shuffle();
        // Three cards go to the player, then three to the CPU. dealtCount ends at 6.
        myHand[0] = deck.draw();
        dealtCount++;
        myHand[1] = deck.draw();
        dealtCount++;
        myHand[2] = deck.draw();
        dealtCount++;
        cpuHand[0] = deck.draw();
        dealtCount++;
        cpuHand[1] = deck.draw();
        dealtCount++;
        cpuHand[2] = deck.draw();
        dealtCount++;

        // The trump is taken after the deal. Its suit governs compareCards and the CPU's choices
        // for the whole game.
        trumpCard = deck.getLastCard();
        showTrump(trumpCard);

        // Draws the dealt hand once all views are found and the trump is shown.
        showHandCards();
        // The listeners are attached last, so no click can reach the game before the hands, trump
        // and views are ready.
        handView1.setOnClickListener(new MachineFirstCardClickListener(this));
        handView2.setOnClickListener(new MachineSecondCardClickListener(this));
        handView3.setOnClickListener(new MachineThirdCardClickListener(this));
    }

}
