/*
 * Runs a two-player card game as an Android activity, either alone or over a real-time multiplayer
 * room. Menu clicks start a quick match, an invitation or another activity, and the room callbacks
 * set roomId, participants, myId and isLeader. The message handler then branches on the first byte
 * of each message to deal cards, show the opponent's card, add trick points and ask the leader for
 * replacement cards. Delayed Handler tasks, the card click listeners and the message branches all
 * change the same fields (hand, deck, turnCount, role, turnState, pendingSlot), so their order
 * matters. A balance and a penalty flag are integers kept in SQLite: onStop sets the penalty
 * during an active round, and the next successful sign-in turns it into a balance decrement.
 */
package app.britezo.brisca;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Besides View.OnClickListener it implements five callback interfaces; the overridden one- and
 * two-letter methods below are their callbacks and are described here only by what their bodies
 * do.
 */
public class Main extends com.google.b.a.a.a implements
        View.OnClickListener, com.google.android.gms.games.a.c,
        com.google.android.gms.games.multiplayer.d,
        com.google.android.gms.games.multiplayer.realtime.b,
        com.google.android.gms.games.multiplayer.realtime.i,
        com.google.android.gms.games.multiplayer.realtime.j { // implemento gestores
    final int requestOne = 5000; // codigos de solicitud; el segundo se usa para el ranking
    final int requestTwo = 5001;

   

    /**
     * onCreate loops over this array and sets this activity as click listener on each view, so
     * adding a menu button needs its id here and a matching case in onClick.
     */
    static final int[] menuButtonIds = { // listado con los ids de los botones del menu
            R.id.maquina_button, R.id.quick_game_button,
            R.id.sign_in_button, R.id.sign_out_button, R.id.score_button,
            R.id.understand_button, R.id.invite_player_button,
            R.id.see_invitations_button, R.id.accept_popup_invitation };

    // la mayoria de las vistas necesarias
    Button quickMatchButton, inviteButton;

    /**
     * Shows my played card in the centre; the 'B' and 'C' message branches and resetGameState hide
     * it again after each trick.
     */
    ImageView playedCardView;
    /**
     * Bound in onCreate to the view with id opponent_card, yet it always shows the trump;
     * refreshHandImages hides it once turnCount reaches 17.
     */
    private ImageView trumpCardView;
    /**
     * refreshHandImages switches this image from f1 to f2 to f3 as turnCount rises, and
     * resetGameState puts f1 back.
     */
    private ImageView roundBadge;
    /**
     * hintImage is only passed as the view argument of loadInterstitial; timerImage shows the
     * clock stage chosen by updateTimer.
     */
    ImageView hintImage, timerImage;
    /**
     * Shows the card received in an 'A' message; it is hidden together with playedCardView when a
     * trick result arrives.
     */
    ImageView opponentPlayedView;
    /**
     * The three hand slots, matching hand[0..2]; each one gets its own click listener in onCreate.
     */
    ImageView handCard0View, handCard1View, handCard2View;
    /**
     * Layout-relative positions of the hand views, recorded each time onWindowFocusChanged runs.
     */
    int card0Top, card0Left, card1Top, card1Left, card2Top, card2Left;
    /**
     * Screen coordinates filled by getLocationOnScreen; onWindowFocusChanged then overwrites each
     * y with the first card's y minus 80.
     */
    int[] location0=new int[2];
    int[] location1=new int[2];
    int[] location2=new int[2];
    /**
     * Created in onCreate before requestInterstitial is called, so loadInterstitial and
     * showInterstitial must not run before onCreate.
     */
    private InterstitialAd interstitialAd;

    // los paneles del juego
    static final int[] panelIds = { R.id.screen_main, R.id.signin_screen,
            R.id.screen_wait, R.id.screen_game, R.id.leftover_screen,
            R.id.screen_end };

    /**
     * isLeader is decided in c(Room); isPlayer2 and isPlayer3 come from the 'Z' message; signedIn
     * is set in c_(). resetGameState clears isLeader and isPlayer2.
     */
    boolean isLeader = false, isPlayer2 = false, isPlayer3 = false, signedIn = false; // variables de control
    /**
     * player1Id is the sender of the 'Z' assignment. player2Id and player3Id are set by the leader
     * in startGame, or by the 'Y' replies.
     */
    String player1Id, player2Id, player3Id;
    /**
     * Set in startWaitingRoom and c(Room), and nulled by leaveRoom and d(Room); leaveRoom calls
     * the room-leave only while it is non-null.
     */
    String roomId = null; // identificador de la sala
    /**
     * Created in onCreate as a RealtimeStatusListener and passed to every reliable send; sends
     * made before onCreate would pass null.
     */
    com.google.android.gms.games.multiplayer.realtime.c realTimeClient; // se pasa en cada envio fiable a la sala
    /**
     * True only for a game started with startGame(true); it gates broadcastScore and
     * sendStartMessage and changes where showScreen lets the invitation popup appear.
     */
    boolean gameStarted = false; // indica si la partida empezada es multijugador
    /**
     * Replaced as a whole by updateParticipants and set in c(Room); every send loop iterates it,
     * so a room callback must have run before any send.
     */
    ArrayList<Participant> participants = null; // la lista de participantes
    /**
     * Set in c(Room); send loops skip the participant whose id equals it, so a player never
     * messages itself.
     */
    String myId = null;
    /**
     * Set by the invitation callback and cleared when the popup is accepted; showScreen shows the
     * popup only while this is non-null.
     */
    String pendingInvitationId = null;
    /**
     * Shared buffer for two-byte messages: a tag byte and one value byte. Each send overwrites it,
     * so its contents belong only to the send in progress.
     */
    byte[] pairBuffer = new byte[2]; // buffer de dos bytes para mensajes cortos
    /**
     * Shared buffer for four-byte messages: tag, suit, rank and a fourth byte that carries a hand
     * slot 0 to 2, the trump marker 89, or 45.
     */
    byte[] broadcastBuffer = new byte[4];
    /**
     * Set by closeWaitingRoom before it finishes the waiting room, so onActivityResult ignores the
     * result for request 10002; startWaitingRoom clears it.
     */
    boolean waitingRoomFinished = false; // indica que la sala de espera se cerro desde el codigo

    // los objetos del juego
    Deck deck = new Deck();
    /**
     * Fixed at 3; it sizes hand and bounds the slot check in the card-refill branch of the message
     * handler.
     */
    int handSize = 3;
    /**
     * onCreate and resetGameState fill each slot with Card(99, 99). The drawing switches have no
     * case for 99, so such a slot keeps whatever image its view already had.
     */
    Card[] hand = new Card[handSize];
    /**
     * Placeholder until the deal: the leader takes it from the deck and the other player takes it
     * from the 'X' message marked 89. compareCards reads only its suit.
     */
    Card trumpCard = new Card(1, 1);
    /**
     * Raised once for each deck draw and reset to 0 by resetGameState.
     */
    int cardsDealt = 0;
    /**
     * Raised once per trick in resolveRound and in the 'B' and 'C' branches. Refills stop at 18,
     * checkGameOver ends the game at exactly 20, and refreshHandImages picks the badge from it.
     */
    int turnCount = 0;
    /**
     * 0 means it is this player's turn: updateTimer then draws the clock and enforces the
     * 30-second timeout. resetGameState sets 11 and the 'B' branch sets 1.
     */
    int turnState = 11;
    /**
     * Hand index that the next dealt card fills. Its reset value 99 is out of range, and the
     * refill-receive branch ignores a card unless the index is 0, 1 or 2.
     */
    int pendingSlot = 99;
    String separator = "_";
    /**
     * Passed as the first card to compareCards in resolveRound, so results 10 and 20 are read from
     * this player's side.
     */
    Card myPlayedCard = new Card(0, 0);
    /**
     * Set only by the 'A' branch from suit and rank bytes; resolveRound compares it against
     * myPlayedCard.
     */
    Card opponentCard;
    /**
     * Trick points add up from byte 2 of 'B' messages, but checkGameOver overwrites it with 120
     * minus myScore.
     */
    int opponentScore = 0;
    /**
     * Grows by byte 2 of each 'C' message.
     */
    int myScore = 0;
    /**
     * Set true by startGame and false by showConnectionError, checkGameOver and resetGameState. It
     * gates the timeout disconnect, the back-key dialog and the penalty written in onStop.
     */
    boolean roundActive = false;
    /**
     * Counts 'X' messages that filled slots 0 to 2; the trump message is not counted.
     */
    int messagesReceived = 0;
    /**
     * 1 for the leader (set in c(Room) or by a 'C' message with byte 1 equal to 1) and 2 for the
     * other player. The 'A' branch restarts the turn timer only for role 2.
     */
    int role = 0;
    /**
     * Set to 20 by resetRoundState and to 0 by leaveRoom.
     */
    int idleTicks = -1;
    /**
     * Sent as byte 1 of the 'F' and 'U' score messages; resetRoundState sets it back to 0.
     */
    int gameSeq = 0;
    // los mensajes y resultados
    Map playerScores = new HashMap();
    /**
     * Ids of senders whose score message was tagged 'F'; a HashSet, so the same sender is stored
     * once.
     */
    Set finishedPlayers = new HashSet();

    
    // crea la sala con los jugadores elegidos
   
    private void onSelectPlayersResult(int response, Intent data) {
        // Any result other than RESULT_OK, for example the player backing out, returns to the menu
        // without creating a room.
        if (response != Activity.RESULT_OK) {
            Log.w("ButtonClicker2000", "*** select players UI cancelled, " + response);
            showMainMenu(); return;
        }
        Log.d("ButtonClicker2000", "Select players UI succeeded.");
        // The invitee ids come from the "players" extra and are all added to the room
        // configuration below.
        ArrayList invitees = data.getStringArrayListExtra("players");
        Log.d("ButtonClicker2000", "Invitee count: " + invitees.size());

        // Criteria are built only when min or max is above 0. For example, min 1 and max 1 ask for
        // one auto-matched player, while 0 and 0 leave criteria null and the builder skips them.
        Bundle autoMatchCriteria = null;
        int minAutoMatchPlayers = data.getIntExtra("min_automatch_players", 0);
        int maxAutoMatchPlayers = data.getIntExtra("max_automatch_players", 0);
        if (minAutoMatchPlayers > 0 || maxAutoMatchPlayers > 0) {
            autoMatchCriteria = com.google.android.gms.games.multiplayer.realtime.e.a(minAutoMatchPlayers, maxAutoMatchPlayers, 0);
            Log.d("ButtonClicker2000", "Automatch criteria: " + autoMatchCriteria);
        }
        Log.d("ButtonClicker2000", "Creating room...");
        // The builder gets the invitees and this activity registered under two of its callback
        // interfaces, so the room and message callbacks below are invoked on this object.
        com.google.android.gms.games.multiplayer.realtime.g rtmConfigBuilder = com.google.android.gms.games.multiplayer.realtime.e.a(this);
        rtmConfigBuilder.a(invitees);
        rtmConfigBuilder.a((com.google.android.gms.games.multiplayer.realtime.b) this);
        rtmConfigBuilder.a((com.google.android.gms.games.multiplayer.realtime.i) this);
        if (autoMatchCriteria != null) {
            rtmConfigBuilder.a(autoMatchCriteria);
        }
        // The wait screen, screen-on flag and fresh round counters are set before the room
        // request, so state is clean when the room callbacks start arriving.
        showScreen(R.id.screen_wait);
        keepScreenOn();
        resetRoundState();
        e().a(rtmConfigBuilder.a());
        Log.d("ButtonClicker2000", "Room created, waiting for it to be ready...");
    }

    
    // recibe las invitaciones
    private void onInboxResult(int response, Intent data) {
        // A cancelled inbox goes back to the menu; only RESULT_OK goes on to read an invitation.
        if(response != Activity.RESULT_OK) {
            Log.w("ButtonClicker2000", "*** invitation inbox UI cancelled, " + response);
            showMainMenu(); return;
        }
        Log.d("ButtonClicker2000", "Invitation inbox UI succeeded.");
        // The chosen invitation comes out of the "invitation" parcelable extra, and its c() value
        // is passed to acceptInvitation as the invitation id.
        Invitation invitation = data.getExtras().getParcelable("invitation");
        acceptInvitation(invitation.c());
    }

 
    // codigo de error en mensaje de texto
    String getErrorReason(int statusCode) {
        // Maps status codes 0 to 3 to short texts; any other code returns the empty initial value.
        String reason = "";
        switch (statusCode) {
            case 0: reason = "Internal error"; break;
            case 1: reason = "Invalid request"; break;
            case 2: reason = "Network Error"; break;
            case 3: reason = "No fill"; break;
        }
        return reason;
    }


  
    // pone el castigo a 1
    void setPunishment()
    {
        // Opens the penalty database through PenaltyDbHelper and sets column valor of the row with
        // _id 1 to "1". An update only changes an existing row, so nothing is written if that row
        // is absent.
        PenaltyDbHelper  myDBHelper = new PenaltyDbHelper(this, "Castigo", null, 1);
        Log.d("BBDD", "stamos anahui2");
        SQLiteDatabase db = myDBHelper.getWritableDatabase();
        if (db!=null) {

            Log.d("BBDD", "stamos con db writable");

            Log.d("INSERTAcastigo","insertacastigo");
            ContentValues valores = new ContentValues();
            valores.put("valor",String.valueOf(1));
            String where="_id=?";
            // The where clause binds _id to "1", so only that single row is updated; the database
            // is closed right after.
            db.update("Castigo", valores, where, new String[]{String.valueOf(1)});
            db.close();

        }
    }
    // pone el castigo a 0
    void clearPunishment()
    {

        // Same update as setPunishment with value "0"; c_ calls it right after decrementSaldo so a
        // stored penalty is charged only once.
        PenaltyDbHelper  myDBHelper = new PenaltyDbHelper(this, "Castigo", null, 1);
        Log.d("BBDD", "stamos anahui2");
        SQLiteDatabase db = myDBHelper.getWritableDatabase();
        if (db!=null) {

            Log.d("BBDD", "stamos con db writable");

            Log.d("quitacastigo","quitacastigo");
            ContentValues valores = new ContentValues();
            valores.put("valor",String.valueOf(0));
            String where="_id=?";
            db.update("Castigo", valores, where, new String[]{String.valueOf(1)});
            db.close();

        }
    }

    //decrementar saldo    
    void decrementSaldo()
    {
        // The balance goes down only while it is above -2, so -2 is the lowest stored value: -1
        // becomes -2 and is saved, while -2 stays -2 and nothing is written.
        Log.e("DDecremento","decremento");
        int saldo=readSaldo();
        if (saldo>-2) {
            saldo--;
            saveSaldo(saldo);
        }
        Log.e("Saldo es", "Saldo es " + saldo);
    }

//incrementar saldo    
    void incrementSaldo()
    {

        // Reads, adds one and saves, with no upper limit; checkGameOver calls it after each win.
        int saldo=readSaldo();
        saldo++;
        saveSaldo(saldo);
    }
    
    // llamada al servicio de juegos con el id a_id
    void updateBalanceRanking() {

          // A new callback object is built on every call, and the request with string a_id and
          // arguments 2 and 0 is made only when f() returns true; otherwise the method only logs.
          BalanceRankingCallback balanceRankingCallback= new BalanceRankingCallback(this);
        if (f()) {
            e().a(balanceRankingCallback, getString(R.string.a_id), 2, 0);
        }
        else
        {
            Log.e("2BASURERO2","2BASURERO2");
        }

    }

    // llamada al servicio de juegos con el id b_id
    void updateWinsRanking() {

        // Same pattern as updateBalanceRanking but with string b_id and a WinsRankingCallback;
        // checkGameOver calls it after every win.
        WinsRankingCallback winsRankingCallback= new WinsRankingCallback(this);
        if (f()) {
            e().a(winsRankingCallback, getString(R.string.b_id), 2, 0);
        }
        else
        {
            Log.e("2BASURERO2","2BASURERO2");
        }

    }

    // lee saldo
    int readSaldo() {

        // Opens the balance database through BalanceDbHelper and reads column 1 (valor) of the
        // first row returned. The 0 return is reached only when rawQuery gives null.
        BalanceDbHelper  myDBHelper = new BalanceDbHelper(this, "Saldo", null, 1);
        SQLiteDatabase db = myDBHelper.getReadableDatabase();

        Cursor c = db.rawQuery(" SELECT _id, valor FROM Saldo WHERE _id IS NOT NULL", null);


        int valorColIndex=1;

        // busco el saldo y lo retorno
        if (c != null) {
            Log.d("BBDD", "NO null");
            c.moveToFirst();
            int valor=c.getInt(valorColIndex);
            c.close();
            db.close();
            return valor;
        }
        return 0;

    }


    // actualiza el timer
    void updateTimer()
    {

        // Elapsed seconds are (now minus startTime) / 1000, with startTime set by startGame or the
        // 'A' branch.
        Log.e("TIME","TIME");
        double then=new Date().getTime();
        Log.e("Diferencia","Dif es "+(then-startTime)/1000);
        double dif=(then-startTime)/1000;
        // el relojito
        if (turnState==0) {
            if (dif < 5)
            {
                timerImage.setVisibility(View.VISIBLE);
                timerImage.setImageResource(R.drawable.reloj1);
            }

            else{
                if (dif < 10)
                {
                    timerImage.setVisibility(View.VISIBLE);
                    timerImage.setImageResource(R.drawable.reloj2);
                }
                else
                {
                    if (dif < 15)
                    {
                        timerImage.setVisibility(View.VISIBLE);
                        timerImage.setImageResource(R.drawable.reloj3);
                    }
                    else
                    {
                        if (dif < 20)
                        {
                            timerImage.setVisibility(View.VISIBLE);
                            timerImage.setImageResource(R.drawable.reloj4);
                        }
                        else
                        {
                            if (dif < 25)
                            {
                                timerImage.setVisibility(View.VISIBLE);
                                timerImage.setImageResource(R.drawable.reloj5);
                            }
                            else
                            {
                                if (dif < 30)
                                {
                                    timerImage.setVisibility(View.VISIBLE);
                                    timerImage.setImageResource(R.drawable.reloj6);
                                }
                            }
                        }
                    }
                }
            }
        }

        // After 30 s in an active round the loop stops rescheduling. On this player's turn it also
        // shows a toast, leaves the room and finishes the activity; on the other player's turn it
        // just stops.
        if ((then-startTime)/1000>30&&roundActive)
        {

            if (turnState==0) {
                Toast.makeText(getApplicationContext(), "HAS SIDO DESCONECTADO", Toast.LENGTH_LONG).show();
                leaveRoom();
                this.finish();
            }
        }
        else
        // si no, vuelve a comprobar en 600 ms
        {

            // Reschedules itself through UpdateTimerTask every 600 ms. resetGameState sets
            // startTime to 1e28, which makes now minus startTime negative, so the check fails and
            // the loop ends.
            if ((then-startTime)>-1)
            {
                new Handler().postDelayed(new UpdateTimerTask(this), 600);
            }


        }

    }

    /**
     * Milliseconds since the epoch, stored as a double; 1e28 is the value resetGameState uses to
     * stop the timer loop.
     */
    double startTime;
    Date startDate;

    /**
     * Id of the last panel passed to showScreen, -1 before the first call. The invitation callback
     * passes it back to showScreen only to recompute the popup.
     */
    int currentScreen = -1;


    // carga el anuncio intersticial
    void requestInterstitial() {


        // Starts loading a new interstitial; hintImage is only the view argument, which
        // loadInterstitial does not read.
        loadInterstitial(hintImage);
        Log.d("cargando", "cargando.");


    }

    // programa InterstitialShowTask tras 2500 ms
    void delayedStart()
    {
        // Posts InterstitialShowTask to run 2500 ms later on a new Handler; leaveRoom calls this
        // as its last step.
        new Handler().postDelayed(new InterstitialShowTask(this), 2500);

    }


    // compara las cartas por palo y por rango
    int compareCards(Card card1, Card card2) {



        // Returns 20 or 10; resolveRound passes myPlayedCard as card1, so 10 schedules
        // RoundResultTask and 20 schedules OpponentRoundResultTask. Between two trumps, or two
        // cards of the same suit, card1 gets 10 only with the strictly higher rank: ranks 7 and 3
        // give 10, ranks 3 and 7 or two equal ranks give 20.
        if (card1.suit == trumpCard.suit && card2.suit == trumpCard.suit) //ambos triunfos
        {
            // comparamos por rank
            return (card1.rank <= card2.rank) ? 20 : 10;

        } else {
            // A trump as card1 against a non-trump always gives 10, whatever the ranks.
            if (card1.suit == trumpCard.suit && card2.suit != trumpCard.suit) //uno triunfo
            {
               // comparamos por palo
                return 10;


            } else {
                // A non-trump card1 against a trump card2 always gives 20.
                if (card1.suit != trumpCard.suit && card2.suit == trumpCard.suit) //uno triunfo
                {
                    // comparamos por palo
                    return 20;

                } else {
                    if (card1.suit == card2.suit) //ninguno triunfo mismo palo
                    {
                        // comparamos por rank

                        return (card1.rank <= card2.rank) ? 20 : 10;


                    } else {
                       // With different suits and no trump the result is 20 regardless of rank, so
                       // a card1 of another suit never beats card2.
                       if (card1.suit != card2.suit) //ninguno triunfo diferente palo
                        {
                           return 20;
                        }

                    }
                }
            }

        }
        return 0;

    }
    // da visibilidad a lo necesario para las pantallas
    void showScreen(int viewId) {
        // pongo a cero el resto menos el nuevo panel
        for (int id : panelIds) {
            findViewById(id).setVisibility(viewId == id ? View.VISIBLE : View.GONE);
        }
        currentScreen = viewId;
        // el aviso de invitacion se ve en el menu, y tambien en el juego si no es multijugador
        boolean showInvitation = (pendingInvitationId == null) ? false : (gameStarted) ? (currentScreen == R.id.screen_main) : (currentScreen == R.id.screen_main || currentScreen == R.id.screen_game);

        findViewById(R.id.invitation_popup).setVisibility(showInvitation ? View.VISIBLE : View.GONE);
    }

    // callback con la puntuacion del ranking
    @Override
    public void a(int statusCode, com.google.android.gms.games.a.a result) {
        // On status 0 it parses the result's d() value as an integer only to log it; any other
        // status just logs. Nothing is stored either way.
        if (statusCode == 0) {
            Log.e("leader", "leador lo cojo ok");
            Log.e("leader", "puntos son "+Integer.parseInt(result.d()));
        }
        else
        {
            Log.e("leader", "mal");
        }

    }
    // sala creada
    @Override
    public void a(int statusCode, Room room) {
        // A non-zero status shows the connection error, which also returns to the menu; status 0
        // opens the waiting room for the new room.
        Log.d("ButtonClicker2000", "onRoomCreated(" + statusCode + ", " + room + ")");
        if (statusCode != 0) {

            Log.e("ButtonClicker2000", "*** Error: onRoomCreated, status " + statusCode);
            Log.e("DEesconectado 1","desconectado 1");
            showConnectionError();
            return;
        }
        startWaitingRoom(room);


    }


    // al salir de la sala
    @Override
    public void a(int statusCode, String roomId) {
        // Whatever the status code, it clears the game state and returns to the menu; leaveRoom
        // leaves the wait screen showing until this runs.
        Log.d("ButtonClicker2000", "onLeftRoom, code " + statusCode);
        resetGameState();
        showMainMenu();
    }
    
    // escucha invitacion
    @Override
    public void a(Invitation invitation) {
        // Keeps the invitation's c() value as pendingInvitationId and builds the popup text from
        // invitation.d().f() plus the is_inviting_you string; showScreen then recomputes the
        // popup's visibility.
        Log.d("INVITACION RECIBIDA","INVITACION RECIBIDA");
        pendingInvitationId = invitation.c();
        ((TextView) findViewById(R.id.incoming_invitation_text)).setText(invitation.d().f() + " " + getString(R.string.is_inviting_you));
        showScreen(currentScreen);
    }

 
    // cuando se recibe un mensaje
    @Override
    public void a(RealTimeMessage realTimeMessage) {
        // Payloads that are null or shorter than 2 bytes are dropped. Each branch below then
        // checks the longer length it needs before reading bytes 2 or 3.
        byte[] buffer = realTimeMessage.b();
        String sender = realTimeMessage.a();
        Card newCard;
        if (buffer == null || buffer.length < 2) {
            return;
        }
        Log.d("ButtonClicker2000", "Message received: " + (char)buffer[0] + "/" + (char)buffer[1]);

        // Keeps the highest byte 1 seen per sender; for example, a stored 3 and an incoming 5
        // store 5. Bytes are signed, so values above 127 arrive negative and never replace a
        // stored score.
        if ((char)buffer[0] == 'F' || (char)buffer[0] == 'U') {
            int existingScore = playerScores.containsKey(sender) ?
                    (Integer) playerScores.get(sender) : 0;
            int thisScore = buffer[1];
            if (thisScore > existingScore) {
                // this is a new high score
                playerScores.put(sender, thisScore);
            }
            if ((char)buffer[0] == 'F') {
                finishedPlayers.add(realTimeMessage.a());
            }
        } else if ( (char)buffer[0] == 'S' ) {
            // The waiting room is closed first, which sets waitingRoomFinished, so its result does
            // not start the game a second time.
            Log.d("ButtonClicker2000", "Starting game because we got a start message.");
            closeWaitingRoom();
            startGame(true);

        } else if ( (char)buffer[0] == 'Z' ) { //asigno 2 o 3
            player1Id=sender;
            Log.d("medicenque", "player1 es" + player1Id);
            if ((char)buffer[1]=='2') {
                isPlayer2=true;
                Log.d("SOY EL 2", "SOY EL 2");
                role=2;}
            else
            {
                if ((char)buffer[1]=='3') {
                    isPlayer3 = true;
                    Log.d("SOY EL 3", "SOY EL 3");
                }
            }

            // Replies to each other joined participant with tag 89, the 'Y' the next branch reads,
            // and byte 1 set to 50 or 51 for the number just received.
            for (Participant p : participants) {
                if (!p.i().equals(myId)) {

                    if (p.b() == Participant.STATUS_JOINED) {
                        pairBuffer[0]=(byte)89;//Y contesto
                        if (isPlayer2) {
                            pairBuffer[1]=(byte)50;//2
                            Log.d("digoquesoy2", "digoquesoy2");
                        }
                        else
                        {
                            if (isPlayer3) {
                                pairBuffer[1]=(byte)51;//3
                                Log.d("digoquesoy3", "digoquesoy3");
                            }

                        }
                        e().a(realTimeClient, pairBuffer, roomId, p.i());
                    }
                }
            }
        } else if ( (char)buffer[0] == 'Y' ) { // me dicen que numero son
            if ((char)buffer[1]=='2') {
            player2Id=sender;
            Log.d("medicenque", "player2 es" + player2Id);
            }
            else
            {
                if ((char)buffer[1]=='3') {
                    player3Id=sender;
                Log.d("medicenque", "player3 es" + player3Id);
                }
            }
            if (isLeader) {
                //REPARTO LAS CARTAS
                deck.shuffle();
                hand[0] = deck.draw();
                cardsDealt++;
                hand[1] = deck.draw();
                cardsDealt++;
                hand[2] = deck.draw();
                cardsDealt++;
                refreshHandImages();
                trumpCard = deck.getLastCard();
                showTrumpCard(trumpCard);
                broadcastBuffer[0]=(byte)88;
                // Sends three more draws, each tagged 88 (the ASCII code of 'X') with byte 3 set
                // to its slot 0, 1 or 2, so the receiver puts each card into that hand slot.
                for (int i = 0; i <handSize; i++) {
                    Card newcard=deck.draw();
                    cardsDealt++;
                    broadcastBuffer[1]=(byte)newcard.suit;
                    broadcastBuffer[2]=(byte)newcard.rank;
                    broadcastBuffer[3]=(byte)i;
                    for (Participant p1 : participants) {
                        if (!p1.i().equals(myId)) {
                            if (p1.b() == Participant.STATUS_JOINED) {
                                e().a(realTimeClient,
                                        broadcastBuffer, roomId, p1.i());
                            }
                        }
                    }
                }
                // After the three hand cards, a final 'X' message carries the trump and uses 89 in
                // byte 3 as the trump marker.
                broadcastBuffer[0]=(byte)88;
                broadcastBuffer[1]=(byte)trumpCard.suit;
                broadcastBuffer[2]=(byte)trumpCard.rank;
                broadcastBuffer[3]=(byte)89;
                for (Participant p1 : participants) {
                    if (!p1.i().equals(myId)) {
                        if (p1.b() == Participant.STATUS_JOINED) {

                            e().a(realTimeClient,
                                    broadcastBuffer, roomId, p1.i());
                        }
                    }
                }
                // REPARTO LAS CARTAS
                setLeaderTurn();

            }

        } else if ( (char)buffer[0] == 'X' ) {// recibo una de las tres cartas de inicio o el triunfo
            // Needs 4 bytes. Byte 3 with value 0, 1 or 2 fills that slot and counts the message;
            // value 89 sets and shows the trump; any other value is ignored.
            if (buffer.length < 4) {
                return;
            }
            if (buffer[3]==(byte)0) {
                messagesReceived++;
                newCard = new Card(buffer[1], buffer[2]);
                hand[0] = newCard;
                refreshHandImages();
            }
            if (buffer[3]==(byte)1) {
                messagesReceived++;
                newCard = new Card(buffer[1], buffer[2]);
                hand[1] = newCard;
                refreshHandImages();
            }
            if (buffer[3]==(byte)2) {
                messagesReceived++;
                newCard = new Card(buffer[1], buffer[2]);
                hand[2] = newCard;
                refreshHandImages();
            }
            if (buffer[3]==(byte)89) {
                newCard = new Card(buffer[1], buffer[2]);
                trumpCard=newCard;
                showTrumpCard(trumpCard);
             }
     
        } else if ( (char)buffer[0] == 'A' ) {//recibo la carta jugada por un oponente
            // Needs 3 bytes. Shows the opponent's card; for the role-2 player it becomes their
            // turn, so turnState goes to 0 and the 30-second timer restarts from now.
            if (buffer.length < 3) {
                return;
            }
            opponentCard = new Card(buffer[1], buffer[2]);
            showOpponentPlayedCard(opponentCard);
            if (role==2)
            {
                turnState=0;
                startDate=new Date();
                startTime=startDate.getTime();

                updateTimer();
            }

        } else if ( (char)buffer[0] == 'B' ) { // recibo el tiro del que ha ganado
            if (buffer.length < 3) {
                return;
            }
            // A 'B' with byte 1 equal to 2 makes this player role 2 with turnState 1; byte 2 holds
            // the trick points, which are added to opponentScore.
            if (buffer[1]==(byte)2) {
                role=2;
                turnState=1;
                }
            opponentScore=opponentScore+buffer[2];
            playedCardView.setVisibility(View.INVISIBLE);
            opponentPlayedView.setVisibility(View.INVISIBLE);
            turnCount++;
            // While turnCount is below 18 the leader sends the opponent its new card (tag 86)
            // first and then draws its own into pendingSlot. This order is the reverse of the 'C'
            // branch.
            if (isLeader) {

                if (turnCount < 18) { //reparto siguiente carta

                    broadcastBuffer[0] = (byte) 86;
                    Card newcard = deck.draw();
                    cardsDealt++;
                    broadcastBuffer[1] = (byte) newcard.suit;
                    broadcastBuffer[2] = (byte) newcard.rank;
                    broadcastBuffer[3] = (byte) 45;
                    for (Participant p1 : participants) {
                        if (!p1.i().equals(myId)) {
                            if (p1.b() == Participant.STATUS_JOINED) {

                                e().a(realTimeClient,
                                        broadcastBuffer, roomId, p1.i());
                            }
                        }
                    }

                    hand[pendingSlot] = deck.draw();
                    cardsDealt++;
                    refreshHandImages();
                }
            } else {//es segundo jugador
                // The non-leader asks for its refill with tag 43 and byte 1 equal to 0, which
                // tells the leader to draw the opponent's card before its own.
                broadcastBuffer[0]=(byte)43;// pide al lider la siguiente carta
                broadcastBuffer[1]=(byte)0;
                broadcastBuffer[2]=(byte)45;
                broadcastBuffer[3]=(byte)45;
                for (Participant p : participants) {
                    if (!p.i().equals(myId)) {
                        if (p.b() == Participant.STATUS_JOINED) {
                            e().a(realTimeClient,
                                    broadcastBuffer,
                                    roomId,
                                    p.i());
                        }
                    }
                }
            }
            checkGameOver();
        } else if ( (char)buffer[0] == 'C' ) {// recibo el tiro del que ha ganado
            if (buffer.length < 3) {
                return;
            }
            // A 'C' with byte 1 equal to 1 makes this player role 1 and posts ClearTurnLockTask
            // for 500 ms later; byte 2 holds the trick points, which are added to myScore.
            if (buffer[1]==(byte)1) {
                role=1;
                new Handler().postDelayed(new ClearTurnLockTask(this), 500);
            }
            myScore=myScore+buffer[2];
            playedCardView.setVisibility(View.INVISIBLE);
            opponentPlayedView.setVisibility(View.INVISIBLE);
            turnCount++;
            // Here the leader draws its own card into pendingSlot first and sends the opponent's
            // card second.
            if (isLeader) {

                if (turnCount < 18) {
                    hand[pendingSlot] = deck.draw();
                    cardsDealt++;
                    refreshHandImages();
                    broadcastBuffer[0] = (byte) 86;
                    Card newcard = deck.draw();
                    cardsDealt++;
                    broadcastBuffer[1] = (byte) newcard.suit;
                    broadcastBuffer[2] = (byte) newcard.rank;
                    broadcastBuffer[3] = (byte) 45;
                    for (Participant p1 : participants) {
                        if (!p1.i().equals(myId)) {
                            if (p1.b() == Participant.STATUS_JOINED) {

                                e().a(realTimeClient,
                                        broadcastBuffer, roomId, p1.i());
                            }
                        }
                    }
                }
            } else {
                // The refill request carries 1 in byte 1, so the leader draws its own card before
                // the one it sends.
                broadcastBuffer[0]=(byte)43;// pide al lider la siguiente carta
                broadcastBuffer[1]=(byte)1;
                broadcastBuffer[2]=(byte)45;
                broadcastBuffer[3]=(byte)45;
                for (Participant p : participants) {
                    if (!p.i().equals(myId)) {
                        if (p.b() == Participant.STATUS_JOINED) {
                            e().a(realTimeClient,
                                    broadcastBuffer,
                                    roomId,
                                    p.i());
                        }
                    }
                }
            }
            checkGameOver();
        } else if ( (char)buffer[0] == (byte)43  ) {// el lider reparte la siguiente carta
            // Only the leader handles a refill request, and only while turnCount is below 18. Byte
            // 1 equal to 1 means own card then the opponent's; any other value reverses the order.
            // Either way, two draws are made from the deck.
            if (isLeader&&turnCount<18)
            {
                Card newcard;
                if(buffer[1] == (byte)1)
                {

                    hand[pendingSlot] = deck.draw();
                    cardsDealt++;
                    newcard = deck.draw();
                    cardsDealt++;
                }
                else
                {
                    newcard = deck.draw();
                    cardsDealt++;
                    hand[pendingSlot] = deck.draw();
                    cardsDealt++;
                }
                broadcastBuffer[0]=(byte)86;
                refreshHandImages();
                broadcastBuffer[1]=(byte)newcard.suit;
                broadcastBuffer[2]=(byte)newcard.rank;
                broadcastBuffer[3]=(byte)45;
                for (Participant p1 : participants) {
                    if (!p1.i().equals(myId)) {
                        if (p1.b() == Participant.STATUS_JOINED) {

                            e().a(realTimeClient,
                                    broadcastBuffer, roomId, p1.i());
                        }
                    }
                }
            }

        } else if ( (char)buffer[0] == (byte)86  ) {// recibo la carta que me reparte el lider
            // The dealt card is placed only when at least 3 bytes arrived and pendingSlot is 0 to
            // 2; the reset value 99 makes the card be ignored.
            if (buffer.length < 3 || pendingSlot < 0 || pendingSlot >= handSize) {
                return;
            }
            Card newcard = new Card(buffer[1],buffer[2]);
            hand[pendingSlot] = newcard;
            refreshHandImages();

        }


    }


    
    
    // cambios de estado de la sala
    @Override
    public void a(Room room) {
        // This room callback and the other one-line room callbacks below only refresh
        // participants, so the send loops see current join states.
        updateParticipants(room);
    }
    
    // cambios de estado de la sala
    @Override
    public void a(Room room, List p) {
        updateParticipants(room);
    }
    
    
    
    
    
    // pinta la carta triunfo
    void showTrumpCard(Card card) {
        // Suits 0 to 3 and ranks 0 to 9 pick a _triunfo drawable with the same rank order as the
        // other drawing methods; for example suit 2 rank 5 gives ba3_triunfo. Other values still
        // make the view visible but keep its old image.
        trumpCardView.setVisibility(View.VISIBLE);
        switch (card.suit) {
            case 0: // Copas
                switch (card.rank) {
                    case 0:  trumpCardView.setImageResource(R.drawable.cat_triunfo); break;
                    case 1:  trumpCardView.setImageResource(R.drawable.caa_triunfo); break;
                    case 2:  trumpCardView.setImageResource(R.drawable.caq_triunfo); break;
                    case 3:  trumpCardView.setImageResource(R.drawable.cab_triunfo); break;
                    case 4:  trumpCardView.setImageResource(R.drawable.ca7_triunfo); break;
                    case 5:  trumpCardView.setImageResource(R.drawable.ca3_triunfo); break;
                    case 6:  trumpCardView.setImageResource(R.drawable.ca2_triunfo); break;
                    case 7:  trumpCardView.setImageResource(R.drawable.ca1_triunfo); break;
                    case 8:  trumpCardView.setImageResource(R.drawable.ca9_triunfo); break;
                    case 9:  trumpCardView.setImageResource(R.drawable.ca4_triunfo); break;
                } break;
            case 1: // Espadas
                switch (card.rank) {
                    case 0:  trumpCardView.setImageResource(R.drawable.eat_triunfo); break;
                    case 1:  trumpCardView.setImageResource(R.drawable.eaa_triunfo); break;
                    case 2:  trumpCardView.setImageResource(R.drawable.eaq_triunfo); break;
                    case 3:  trumpCardView.setImageResource(R.drawable.eab_triunfo); break;
                    case 4:  trumpCardView.setImageResource(R.drawable.ea7_triunfo); break;
                    case 5:  trumpCardView.setImageResource(R.drawable.ea3_triunfo); break;
                    case 6:  trumpCardView.setImageResource(R.drawable.ea2_triunfo); break;
                    case 7:  trumpCardView.setImageResource(R.drawable.ea1_triunfo); break;
                    case 8:  trumpCardView.setImageResource(R.drawable.ea9_triunfo); break;
                    case 9:  trumpCardView.setImageResource(R.drawable.ea4_triunfo); break;
                } break;
            case 2: // Bastos
                switch (card.rank) {
                    case 0:  trumpCardView.setImageResource(R.drawable.bat_triunfo); break;
                    case 1:  trumpCardView.setImageResource(R.drawable.baa_triunfo); break;
                    case 2:  trumpCardView.setImageResource(R.drawable.baq_triunfo); break;
                    case 3:  trumpCardView.setImageResource(R.drawable.bab_triunfo); break;
                    case 4:  trumpCardView.setImageResource(R.drawable.ba7_triunfo); break;
                    case 5:  trumpCardView.setImageResource(R.drawable.ba3_triunfo); break;
                    case 6:  trumpCardView.setImageResource(R.drawable.ba2_triunfo); break;
                    case 7:  trumpCardView.setImageResource(R.drawable.ba1_triunfo); break;
                    case 8:  trumpCardView.setImageResource(R.drawable.ba9_triunfo); break;
                    case 9:  trumpCardView.setImageResource(R.drawable.ba4_triunfo); break;
                } break;
            case 3: // Oros
                switch (card.rank) {
                    case 0:  trumpCardView.setImageResource(R.drawable.oat_triunfo); break;
                    case 1:  trumpCardView.setImageResource(R.drawable.oaa_triunfo); break;
                    case 2:  trumpCardView.setImageResource(R.drawable.oaq_triunfo); break;
                    case 3:  trumpCardView.setImageResource(R.drawable.oab_triunfo); break;
                    case 4:  trumpCardView.setImageResource(R.drawable.oa7_triunfo); break;
                    case 5:  trumpCardView.setImageResource(R.drawable.oa3_triunfo); break;
                    case 6:  trumpCardView.setImageResource(R.drawable.oa2_triunfo); break;
                    case 7:  trumpCardView.setImageResource(R.drawable.oa1_triunfo); break;
                    case 8:  trumpCardView.setImageResource(R.drawable.oa9_triunfo); break;
                    case 9:  trumpCardView.setImageResource(R.drawable.oa4_triunfo); break;
                } break;
        }
    }

    // muestra en el centro la carta jugada de la mano
    public void showPlayedCard(int slot) {
        // Draws hand[slot], which a card click listener has to choose, into the centre view; a 99
        // placeholder leaves the previous image.
        playedCardView.setVisibility(View.VISIBLE);
        Log.d("DEE", "PINTANDO centro jug");
        switch (hand[slot].suit) {
            case 0: // Copas
                switch (hand[slot].rank) {
                    case 0:  playedCardView.setImageResource(R.drawable.cat); break;
                    case 1:  playedCardView.setImageResource(R.drawable.caa); break;
                    case 2:  playedCardView.setImageResource(R.drawable.caq); break;
                    case 3:  playedCardView.setImageResource(R.drawable.cab); break;
                    case 4:  playedCardView.setImageResource(R.drawable.ca7); break;
                    case 5:  playedCardView.setImageResource(R.drawable.ca3); break;
                    case 6:  playedCardView.setImageResource(R.drawable.ca2); break;
                    case 7:  playedCardView.setImageResource(R.drawable.ca1); break;
                    case 8:  playedCardView.setImageResource(R.drawable.ca9); break;
                    case 9:  playedCardView.setImageResource(R.drawable.ca4); break;
                } break;
            case 1: // Espadas
                switch (hand[slot].rank) {
                    case 0:  playedCardView.setImageResource(R.drawable.eat); break;
                    case 1:  playedCardView.setImageResource(R.drawable.eaa); break;
                    case 2:  playedCardView.setImageResource(R.drawable.eaq); break;
                    case 3:  playedCardView.setImageResource(R.drawable.eab); break;
                    case 4:  playedCardView.setImageResource(R.drawable.ea7); break;
                    case 5:  playedCardView.setImageResource(R.drawable.ea3); break;
                    case 6:  playedCardView.setImageResource(R.drawable.ea2); break;
                    case 7:  playedCardView.setImageResource(R.drawable.ea1); break;
                    case 8:  playedCardView.setImageResource(R.drawable.ea9); break;
                    case 9:  playedCardView.setImageResource(R.drawable.ea4); break;
                } break;
            case 2: // Bastos
                switch (hand[slot].rank) {
                    case 0:  playedCardView.setImageResource(R.drawable.bat); break;
                    case 1:  playedCardView.setImageResource(R.drawable.baa); break;
                    case 2:  playedCardView.setImageResource(R.drawable.baq); break;
                    case 3:  playedCardView.setImageResource(R.drawable.bab); break;
                    case 4:  playedCardView.setImageResource(R.drawable.ba7); break;
                    case 5:  playedCardView.setImageResource(R.drawable.ba3); break;
                    case 6:  playedCardView.setImageResource(R.drawable.ba2); break;
                    case 7:  playedCardView.setImageResource(R.drawable.ba1); break;
                    case 8:  playedCardView.setImageResource(R.drawable.ba9); break;
                    case 9:  playedCardView.setImageResource(R.drawable.ba4); break;
                } break;
            case 3: // Oros
                switch (hand[slot].rank) {
                    case 0:  playedCardView.setImageResource(R.drawable.oat); break;
                    case 1:  playedCardView.setImageResource(R.drawable.oaa); break;
                    case 2:  playedCardView.setImageResource(R.drawable.oaq); break;
                    case 3:  playedCardView.setImageResource(R.drawable.oab); break;
                    case 4:  playedCardView.setImageResource(R.drawable.oa7); break;
                    case 5:  playedCardView.setImageResource(R.drawable.oa3); break;
                    case 6:  playedCardView.setImageResource(R.drawable.oa2); break;
                    case 7:  playedCardView.setImageResource(R.drawable.oa1); break;
                    case 8:  playedCardView.setImageResource(R.drawable.oa9); break;
                    case 9:  playedCardView.setImageResource(R.drawable.oa4); break;
                } break;
        }

    }
    
    
    // al unirse a una sala
    @Override
    public void b(int statusCode, Room room) {
        // Same handling as the room-created callback: a non-zero status shows the connection
        // error, and status 0 opens the waiting room.
        Log.d("ButtonClicker2000", "onJoinedRoom(" + statusCode + ", " + room + ")");
        if (statusCode != 0) {

            Log.e("ButtonClicker2000", "*** Error: onRoomConnected, status " + statusCode);
            Log.e("DEesconectado 3","desconectado 3");
            showConnectionError();
            return;
        }
        startWaitingRoom(room);
    }

 
    // cambios de estado de la sala
    @Override
    public void b(Room room) {
        updateParticipants(room);
    }

 
    
    @Override
    public void b(Room room, List p) {
        updateParticipants(room);
    }

 
    /**
     * Empty body: this callback has no effect here.
     */
    @Override
    public void b(String p) {
    }

    
    // muestra la carta del contrario en el centro
    public void showOpponentPlayedCard(Card card) {
        // Same suit and rank mapping as showPlayedCard, but drawn into the opponent's centre view
        // from the card passed in.
        opponentPlayedView.setVisibility(View.VISIBLE);
        Log.d("DEE","PINTANDO centro jug");
        switch (card.suit) {
            case 0: // Copas
                switch (card.rank) {
                    case 0:  opponentPlayedView.setImageResource(R.drawable.cat); break;
                    case 1:  opponentPlayedView.setImageResource(R.drawable.caa); break;
                    case 2:  opponentPlayedView.setImageResource(R.drawable.caq); break;
                    case 3:  opponentPlayedView.setImageResource(R.drawable.cab); break;
                    case 4:  opponentPlayedView.setImageResource(R.drawable.ca7); break;
                    case 5:  opponentPlayedView.setImageResource(R.drawable.ca3); break;
                    case 6:  opponentPlayedView.setImageResource(R.drawable.ca2); break;
                    case 7:  opponentPlayedView.setImageResource(R.drawable.ca1); break;
                    case 8:  opponentPlayedView.setImageResource(R.drawable.ca9); break;
                    case 9:  opponentPlayedView.setImageResource(R.drawable.ca4); break;
                } break;
            case 1: // Espadas
                switch (card.rank) {
                    case 0:  opponentPlayedView.setImageResource(R.drawable.eat); break;
                    case 1:  opponentPlayedView.setImageResource(R.drawable.eaa); break;
                    case 2:  opponentPlayedView.setImageResource(R.drawable.eaq); break;
                    case 3:  opponentPlayedView.setImageResource(R.drawable.eab); break;
                    case 4:  opponentPlayedView.setImageResource(R.drawable.ea7); break;
                    case 5:  opponentPlayedView.setImageResource(R.drawable.ea3); break;
                    case 6:  opponentPlayedView.setImageResource(R.drawable.ea2); break;
                    case 7:  opponentPlayedView.setImageResource(R.drawable.ea1); break;
                    case 8:  opponentPlayedView.setImageResource(R.drawable.ea9); break;
                    case 9:  opponentPlayedView.setImageResource(R.drawable.ea4); break;
                } break;
            case 2: // Bastos
                switch (card.rank) {
                    case 0:  opponentPlayedView.setImageResource(R.drawable.bat); break;
                    case 1:  opponentPlayedView.setImageResource(R.drawable.baa); break;
                    case 2:  opponentPlayedView.setImageResource(R.drawable.baq); break;
                    case 3:  opponentPlayedView.setImageResource(R.drawable.bab); break;
                    case 4:  opponentPlayedView.setImageResource(R.drawable.ba7); break;
                    case 5:  opponentPlayedView.setImageResource(R.drawable.ba3); break;
                    case 6:  opponentPlayedView.setImageResource(R.drawable.ba2); break;
                    case 7:  opponentPlayedView.setImageResource(R.drawable.ba1); break;
                    case 8:  opponentPlayedView.setImageResource(R.drawable.ba9); break;
                    case 9:  opponentPlayedView.setImageResource(R.drawable.ba4); break;
                } break;
            case 3: // Oros
                switch (card.rank) {
                    case 0:  opponentPlayedView.setImageResource(R.drawable.oat); break;
                    case 1:  opponentPlayedView.setImageResource(R.drawable.oaa); break;
                    case 2:  opponentPlayedView.setImageResource(R.drawable.oaq); break;
                    case 3:  opponentPlayedView.setImageResource(R.drawable.oab); break;
                    case 4:  opponentPlayedView.setImageResource(R.drawable.oa7); break;
                    case 5:  opponentPlayedView.setImageResource(R.drawable.oa3); break;
                    case 6:  opponentPlayedView.setImageResource(R.drawable.oa2); break;
                    case 7:  opponentPlayedView.setImageResource(R.drawable.oa1); break;
                    case 8:  opponentPlayedView.setImageResource(R.drawable.oa9); break;
                    case 9:  opponentPlayedView.setImageResource(R.drawable.oa4); break;
                } break;
        }
    }

   
    void startGame(boolean multiplayer) {
        // broadcastScore runs only after gameStarted is set, so a multiplayer start sends an
        // unreliable 'U' score while a single-player start sends nothing.
        gameStarted = multiplayer;
        broadcastScore(false);
        showScreen(R.id.screen_game);
        roundActive = true;
        startDate=new Date();
        startTime=startDate.getTime();
        // The timer loop starts for every game; without turnState 0 it draws no clock and does not
        // disconnect.
        updateTimer();

        // el lider asigna los numeros de jugador
        if (isLeader) {
        Log.d("ButtonClicker2000", "STAMOS TODOS REUNIDOS");
            Log.d("ButtonClicker2000", "voy a adjudicar");
            // Number 2 goes to the first other joined participant as tag 90 (the ASCII code of
            // 'Z') with byte 50, and number 3 to the next with byte 51. Each id is recorded before
            // its message is sent.
            int playerNumber=2;
                for (Participant p : participants) {
                    if (!p.i().equals(myId)) {
                        if (p.b() == Participant.STATUS_JOINED) {
                            pairBuffer[0]=(byte)90;
                            if (playerNumber==2)
                            {
                                Log.d("asigno el 2", "asigno el 2");
                                pairBuffer[1]=(byte)50;
                                player2Id=p.i();
                            }
                            else
                            {
                                if (playerNumber==3)
                                {
                                    player3Id=p.i();
                                    pairBuffer[1]=(byte)51;
                                }
                            }

                            e().a(realTimeClient, pairBuffer, roomId, p.i());
                            playerNumber++;
                        }
                    }
                }

        }
    }
    // error de conexion
    @Override
    public void b_() {
        // Sign-in failure always lands on the sign-in panel.
        Log.d("ButtonClicker2000", "Sign-in failed.");
        showScreen(R.id.signin_screen);
    }
  
    /**
     * Empty body: this callback has no effect here.
     */
    @Override
    public void b_(String p) {
    }

    // graba el saldo
    void saveSaldo(int saldo) {

        // Writes the balance as a string into column valor of the row with _id 1 and closes the
        // database; readSaldo reads the same column back.
        BalanceDbHelper  myDBHelper = new BalanceDbHelper(this, "Saldo", null, 1);
        Log.d("BBDD", "stamos an");
        SQLiteDatabase db = myDBHelper.getWritableDatabase();
        if (db!=null) {

            Log.d("BBDD", "stamos con db writable");

            Log.d("INSERTAsaldo","insertasaldo");
            ContentValues valores = new ContentValues();
            valores.put("valor",String.valueOf(saldo));
            String where="_id=?";
            db.update("Saldo", valores, where, new String[]{String.valueOf(1)});
            db.close();

        }

    }

    
    // sala conectada
    @Override
    public void c(int statusCode, Room room) {
        // A non-zero status goes to the connection error; on success only the participant list is
        // refreshed.
        Log.d("ButtonClicker2000", "onRoomConnected(" + statusCode + ", " + room + ")");
        if (statusCode != 0) {
            Log.e("ButtonClicker2000", "*** Error: onRoomConnected, status " + statusCode);
            Log.e("DEesconectado 2","desconectado 2");
            showConnectionError();
            return;
        }
        updateParticipants(room);
    }
    
    // conectado a la sala: decide quien es el lider

    @Override
    public void c(Room room) {
        // Leader choice compares only the first two participant ids as strings: the larger one, if
        // it is mine, becomes leader with role 1. For example, with ids "p_2" and "p_1" the device
        // whose myId is "p_2" leads, and every other device gets isLeader false.
        String secondId = null;
        Log.d("ButtonClicker2000", "onConnectedToRoom.");
        roomId = room.b();
        participants = room.i();
        myId = room.a_(e().d());
        int index=0;
        String firstId = null;
        // el lider sale de los ids de la sala, se haya unido ya el otro o no
        for (Participant p : participants) {
            if (index==0) {
                firstId = p.i();
            } else if (index==1) {
                secondId = p.i();
            }
            index++;
        }
        // Both devices run the same comparison on the same two ids, so exactly one of them sees
        // its own id as the larger.
        if (firstId.compareTo(secondId)>0&&firstId.equals(myId)){isLeader=true; role=1;}
        else
        if (secondId.compareTo(firstId)>0&&secondId.equals(myId)){isLeader=true; role=1;}
        else{isLeader=false;}

        Log.d("ButtonClicker2000", "Room ID: " + roomId);
        Log.d("ButtonClicker2000", "My ID " + myId);

        Log.d("ButtonClicker2000", "<< CONNECTED TO ROOM>>");
    }
    
    
 // actualiza la lista de participantes
    @Override
    public void c(Room room, List p) {
        updateParticipants(room);
    }

    @Override
    public void c(String p) {
    }


  
    // envia a todos la carta jugada
    void broadcastCard(Card card)
    {
        // Tag 65 is the ASCII code of 'A', whose receiving branch reads suit and rank from bytes 1
        // and 2; byte 3 (45) is not read there. One reliable send goes to each other joined
        // participant.
        broadcastBuffer[0]=(byte)65;
        broadcastBuffer[1]=(byte)card.suit;
        broadcastBuffer[2]=(byte)card.rank;
        broadcastBuffer[3]=(byte)45;
        for (Participant p : participants) {
            if (!p.i().equals(myId)) {
                if (p.b() == Participant.STATUS_JOINED) {
                    e().a(realTimeClient,
                            broadcastBuffer,
                            roomId,
                            p.i());
                }
            }
        }

    }
// responder a los demás
    void broadcastScore(boolean finished) {
        if (gameStarted) {
            // Receivers keep, per sender, the largest byte 1 they have seen, and an 'F' also adds
            // the sender to their finished set.
            pairBuffer[0] = (byte) (finished ? 'F' : 'U');
            pairBuffer[1] = (byte) gameSeq;
            for (Participant p : participants) {
                if (!p.i().equals(myId)) {
                    if (p.b() == Participant.STATUS_JOINED) {
                        // 'F' va como mensaje fiable, 'U' como no fiable
                        if (finished) {
                            e().a(realTimeClient, pairBuffer, roomId, p.i());
                        }
                        else
                            {e().a(pairBuffer, roomId, p.i());}
                    }
                }
            }
        }
    }
    
     // login correcto: aplica el castigo pendiente
    @Override
    public void c_() {
        // A stored penalty of 1 is charged as one balance decrement and then cleared, so a penalty
        // from onStop costs one balance point at the next successful sign-in.
        Log.d("ButtonClicker2000", "Sign-in succeeded.");
        signedIn = true;
        int castigo=readCastigo();
        Log.e("ESTO ES ","castigo ES "+castigo);
        if (castigo==1) {
            Log.e("voy a decre ","voy a decre "+castigo);
            decrementSaldo();
            clearPunishment();
        }
        e().a(this);
        // If i() returns a non-null value it is passed to acceptInvitation as an invitation id;
        // otherwise the main menu shows.
        if (i() != null) {
            acceptInvitation(i());
        } else {
            showMainMenu();
        }
    }
    
        // puntos de una carta
        int cardPoints(Card card) {
        // Ranks 5 to 9 score 2, 3, 4, 10 and 11 points and ranks 0 to 4 score 0, so one suit is
        // worth 30. Four suits of ranks 0 to 9 total 120, the figure checkGameOver uses.
        int points = 0;
        switch (card.rank) {
            case 5: points = 2; break;
            case 6: points = 3; break;
            case 7: points = 4; break;
            case 8: points = 10; break;
            case 9: points = 11; break;
        }
        return points;
    }
    // desconectado de la sala
    @Override
    public void d(Room room) {
        // The id is cleared before resetGameState, so a later leaveRoom skips the room-leave call;
        // the connection error then returns to the menu.
        roomId = null;
        resetGameState();
        Log.e("DEesconectado in4v","desconectado in4v");
        showConnectionError();
    }

    @Override
    public void d(Room room, List p) {
        updateParticipants(room);
    }
// acepta una invitacion
    void acceptInvitation(String invId) {
        // Joins through the invitation id with the same two listeners as room creation. Wait
        // screen, screen-on flag and counter reset happen before the join call; the popup, the
        // inbox and sign-in all use this method.
        Log.d("ButtonClicker2000", "Accepting invitation: " + invId);
        com.google.android.gms.games.multiplayer.realtime.g roomConfigBuilder = com.google.android.gms.games.multiplayer.realtime.e.a(this);
        roomConfigBuilder.a(invId).a((com.google.android.gms.games.multiplayer.realtime.b) this)
                .a((com.google.android.gms.games.multiplayer.realtime.i) this);
        showScreen(R.id.screen_wait);
        keepScreenOn();
        resetRoundState();
        e().b(roomConfigBuilder.a());
    }
    
    // abre la sala de espera; empieza con 2 jugadores
    void startWaitingRoom(Room room) {
        // The flag is cleared so the result of this new waiting room is handled, and the waiting
        // room's result comes back to onActivityResult under code 10002.
        waitingRoomFinished = false;
        roomId = room.b(); // la sala se puede abandonar ya desde la sala de espera
        startActivityForResult(e().a(room, 2), 10002);
    }

 
    @Override
    public void e(Room room, List p) {
        updateParticipants(room);
    }


    /**
     * Replaces the list reference with the room's current participants; nothing else is updated
     * here.
     */
    void updateParticipants(Room room) {
        participants = room.i();
    }

 
    @Override
    public void f(Room room, List p) {
        updateParticipants(room);
    }



    
    // partida rapida contra un rival aleatorio
   
    void quickMatch() {
        // Same flow as creating a room from the player picker, but without invitees and with fixed
        // auto-match criteria.
        Bundle autoMatchCriteria = com.google.android.gms.games.multiplayer.realtime.e.a(1, 1, 0);// automatch con un rival
        com.google.android.gms.games.multiplayer.realtime.g rtmConfigBuilder = com.google.android.gms.games.multiplayer.realtime.e.a(this);
        rtmConfigBuilder.a((com.google.android.gms.games.multiplayer.realtime.b) this);
        rtmConfigBuilder.a((com.google.android.gms.games.multiplayer.realtime.i) this);
        rtmConfigBuilder.a(autoMatchCriteria);
        showScreen(R.id.screen_wait);
        keepScreenOn();
        resetRoundState();
        e().a(rtmConfigBuilder.a());
    }
    
    // abandonar room
    void leaveRoom() {
        // With a room, it asks to leave and shows the wait screen; the leave callback later resets
        // and shows the menu. Without a room, it shows the menu at once. In both cases state is
        // reset and an interstitial is queued 2500 ms later.
        Log.d("ButtonClicker2000", "Leaving room.");
        idleTicks = 0;
        stopKeepingScreenOn();
        if (roomId != null) {
            e().a(this, roomId);
            roomId = null;
            showScreen(R.id.screen_wait);
        } else {
            showMainMenu();
        }
        resetGameState();

        delayedStart();
    }
    
   
    void closeWaitingRoom() {
        // The flag is set before finishActivity so onActivityResult returns early for request
        // 10002 instead of sending a start message again.
        waitingRoomFinished = true;
        finishActivity(10002);
    }
    
   
    /**
     * Each call loads the interstitial with a new request that has no extra targeting; the view
     * argument is not read.
     */
    public void loadInterstitial(View view) {
        Log.d("loadin","loaDIN");
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitialAd.loadAd(adRequest);
    }
   
    // mensaje de alert
    void showConnectionError() {
        // roundActive is cleared first, so the timer loop ends without a disconnect and onStop
        // writes no penalty. The two strings are passed to a(...), then the menu or sign-in screen
        // shows.
        roundActive=false;
        a(getString(R.string.unexpected_connection),getString(R.string.connection_festival));
        showMainMenu();
    }
    
    // reinicia los contadores de la ronda
    void resetRoundState() {
        // Clears the per-room score map and finished set and resets gameSeq; callers run it before
        // a room request or a single-player start.
        idleTicks = 20;
        gameSeq = 0;
        playerScores.clear();
        finishedPlayers.clear();
    }
    
    // avisa a los demas de que empieza la partida
    void sendStartMessage() {
        // Sends a reliable 'S' to each other joined participant, but only while gameStarted is
        // already true when called; the receiver's 'S' branch then closes its waiting room and
        // starts.
        if (gameStarted) {
            pairBuffer[0] = (byte) 'S';
            pairBuffer[1] = (byte) 0;
            for (Participant p : participants) {
                if (!p.i().equals(myId)) {
                    if (p.b() == Participant.STATUS_JOINED) {
                        e().a(realTimeClient,
                                pairBuffer,
                                roomId,
                                p.i());
                    }
                }
            }
        }
    }



    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Requests 10000 and 10001 go to the player-picker and inbox handlers. For 10002,
        // RESULT_OK starts the game, 10005 or RESULT_CANCELED leave the room, and any other code
        // does nothing; request code 5001 from openLeaderboard has no case.
        super.onActivityResult(requestCode, responseCode, intent);
        switch (requestCode) {
            case 10000:
                onSelectPlayersResult(responseCode, intent); break;
            case 10001:
                onInboxResult(responseCode, intent); break;
            case 10002: // sala de espera
                // A waiting room finished from code has already been handled by the 'S' branch, so
                // its result is dropped here.
                if (waitingRoomFinished) {return;}
                if (responseCode == Activity.RESULT_OK) {
                    Log.d("ButtonClicker2000", "Starting game because user requested via waiting room UI.");
                    sendStartMessage();
                    startGame(true);
                } else if (responseCode == 10005) { // el jugador abandona la sala
                    leaveRoom();
                } else if (responseCode == Activity.RESULT_CANCELED) {
                    leaveRoom();
                }
                break;
        }
    }

    // gestiona los botones del menu
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            /** CONFIGURACIÓN DEL LOGIN EN JUEGOS GOOGLE */
            case R.id.sign_in_button: {
                // Sign-in is attempted through g() only when isConfigured passes; otherwise a(...)
                // gets an error title and message.
                if (!isConfigured()){a("Error", "Sample not set up correctly. Please see README."); break;}
                g();
                break;
            }
            /** FIN CONFIGURACIÓN DEL LOGIN EN JUEGOS GOOGLE */

            /** LLAMADA A LA CLASE MAQUINA */
            case R.id.maquina_button:{
                startActivity(new Intent(this, Maquina.class)); break;
            }
            /** FIN LLAMADA A LA CLASE MÁQUINA */

            /** PARTIDAS MULTIJUGADOR */
            case R.id.quick_game_button:{quickMatch(); break;}



            /** RANKING */
            case R.id.score_button:{
                openLeaderboard();
                break;
            }
            /** FIN RANKING */

            /** BOTÓN TEXTO COMPLEJO */
            case R.id.understand_button: {
                new AlertDialog.Builder(this)
                .setMessage(R.string.iimportaun)
                .setPositiveButton("OK", dialogListener)
                .show();
                break;
            }
            /** FIN BOTÓN TEXTO COMPLEJO */

            /** PARTIDA UN JUGADOR */
            case R.id.start_game_button:case R.id.play_again_button: {
                // A single-player game resets the round counters and starts with gameStarted
                // false, so no score or start messages are sent.
                resetRoundState(); startGame(false);
                break;
            }
            /** FIN PARTIDA UN JUGADOR */

            /** PARTIDA DOSJUGADOR PRIVADA */
            case R.id.invite_player_button: {
                // The intent from e().a(1, 3) is launched under code 10000, so its result arrives
                // in onSelectPlayersResult.
                intent = e().a(1, 3);
                showScreen(R.id.screen_wait);
                startActivityForResult(intent, 10000);
                break;
            }
            /** FIN PARTIDA DOSJUGADOR PRIVADA */

            /** APARTADO PARTIDA DOSJUGADOR */
            case R.id.see_invitations_button: {
                // The intent from e().f() is launched under code 10001, so its result arrives in
                // onInboxResult.
                intent = e().f();
                showScreen(R.id.screen_wait);
                startActivityForResult(intent, 10001);
                break;
            }
            /** FIN APARTADO PARTIDA DOSJUGADOR */

            /** SALIR DE JUEGOS GOOGLE */
            case R.id.sign_out_button: {
                // h() is called, then the sign-in panel shows.
                h(); showScreen(R.id.signin_screen); break;
            }
            /** FIN SALIR DE JUEGOS GOOGLE */

            case R.id.accept_popup_invitation: {
                // The id is cleared after accepting, so the popup hides at the next showScreen.
                acceptInvitation(pendingInvitationId); pendingInvitationId = null; break;
            }
        }
    }
 

    /**
     * One listener object serves both the rules dialog and the back-key exit dialog; what each
     * button does is up to ExitDialogClickListener.
     */
    DialogInterface.OnClickListener dialogListener=new ExitDialogClickListener(this);

    // prepara anuncios, vistas y escuchadores de botones y cartas
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Slots get 99 placeholders before any refreshHandImages call, so drawing never reads a
        // null hand entry.
        hand[0]=new Card(99, 99);
        hand[1]=new Card(99, 99);
        hand[2]=new Card(99, 99);
        AdView mAdView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
        // The interstitial must exist before requestInterstitial runs, since loadInterstitial
        // calls loadAd on it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        requestInterstitial();
        // The listener object passed to every reliable send; it gets this activity.
        realTimeClient=new RealtimeStatusListener(this);


        // escucho a todos los botones
        for (int buttonId : menuButtonIds) {findViewById(buttonId).setOnClickListener(this);}
        handCard0View = (ImageView) findViewById(R.id.hand_card0);
        handCard1View = (ImageView) findViewById(R.id.hand_card1);
        handCard2View = (ImageView) findViewById(R.id.hand_card2);
        playedCardView = (ImageView) findViewById(R.id.played_card);
        opponentPlayedView =  (ImageView) findViewById(R.id.opponent_played_card);
        trumpCardView=(ImageView) findViewById(R.id.opponent_card);
        trumpCardView.setVisibility(View.INVISIBLE);

        roundBadge = (ImageView) findViewById(R.id.round_badge);
        hintImage = (ImageView) findViewById(R.id.hint_image);
        roundBadge.setImageResource(R.drawable.f1);
        roundBadge.setVisibility(View.VISIBLE);
        hintImage.setImageResource(R.drawable.nuevo_hint);
        hintImage.setVisibility(View.INVISIBLE);
        timerImage = (ImageView) findViewById(R.id.timer_image);
        timerImage.setVisibility(View.INVISIBLE);

        // These two buttons are not in menuButtonIds and get their own listeners instead of
        // onClick.
        quickMatchButton =(Button)  findViewById(R.id.quick_match_button);
        inviteButton =(Button)  findViewById(R.id.invite_button);
        quickMatchButton.setOnClickListener(new NoOpQuickMatchListener(this));
        inviteButton.setOnClickListener(new NoOpInviteListener(this));

        // boton para las cartas
        handCard0View.setOnClickListener(new FirstCardClickListener(this));
        handCard1View.setOnClickListener(new SecondCardClickListener(this));
        handCard2View.setOnClickListener(new ThirdCardClickListener(this));

    }
    
    //si quiere irse
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        // Back during an active round on the game screen opens a confirm dialog and returns true,
        // so the key is consumed; any other key or state goes to the default handling.
        if (roundActive && keyCode == KeyEvent.KEYCODE_BACK && currentScreen == R.id.screen_game) {
            new AlertDialog.Builder(this)
                    .setMessage("Perderás un punto. ¿Salir?")
                    .setPositiveButton("Sí", dialogListener)
                    .setNegativeButton("No", dialogListener)
                    .show();

            return true;

        } else {
            return super.onKeyDown(keyCode, e);
        }
    }
    
    // pantalla de espera al arrancar
    @Override
    public void onStart() {
        // The wait panel is set before super.onStart, so the activity starts on it until sign-in
        // or menu code switches panels.
        showScreen(R.id.screen_wait);
        super.onStart();
    }
    // al parar: castigo si habia ronda en curso y sale de la sala
    @Override public void onStop() {
        // A round still active at stop writes the penalty to the database before the room is left;
        // the next successful sign-in charges it against the balance.
        Log.d("ButtonClicker2000", "**** got onStop");
        if (roundActive) {
            setPunishment();
        }
        leaveRoom();
        stopKeepingScreenOn();
        showScreen(R.id.screen_wait);
        super.onStop();
    }
    
    // captura la posicion de las cartas
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on both focus gain and loss. Each y value is then replaced by the first card's y
        // minus 80: for example a top of 1500 gives 1420 for all three cards.
        super.onWindowFocusChanged(hasFocus);
        handCard0View.getLocationOnScreen(location0);
        handCard1View.getLocationOnScreen(location1);
        handCard2View.getLocationOnScreen(location2);
        // las tres cartas toman la altura de la primera, -80 de margen
        int top0=location0[1];
        location0[1]=top0-80;
        location1[1]=top0-80;
        location2[1]=top0-80;

        Log.e("XDFSDFgf","xxyy"+location0[0]+" "+location0[1]);

        card0Top=handCard0View.getTop();
        card0Left=handCard0View.getLeft();
        card1Top=handCard1View.getTop();
        card1Left=handCard1View.getLeft();
        card2Top=handCard2View.getTop();
        card2Left=handCard2View.getLeft();


    }

    // menu principal si hay sesion, si no la pantalla de login
    void showMainMenu() {
        // When f() returns true the main panel shows, otherwise the sign-in panel.
        showScreen(f() ? R.id.screen_main : R.id.signin_screen);
    }

    // comprueba que el paquete y los ids esten configurados
    boolean isConfigured() {
        // Configuration fails when the package name begins with the example prefix, or when the
        // app_id string equals "ReplaceMe" in any letter case.
        if (getPackageName().startsWith("com.google.example.")) {return false;}

        // check IDs
         for (int v: new int[] { R.string.app_id }) {
             if (getString(v).equalsIgnoreCase("ReplaceMe")) {
                 return false;
             }
         }
         return true;
    }

    
    // mantiene la pantalla encendida
    void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    
    // deja que la pantalla se apague
    void stopKeepingScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    
    // muestra el intersticial si esta cargado
    public void showInterstitial(View view) {

        // Shows the ad only if it has finished loading; otherwise it only logs, and the ad is not
        // shown later from here.
        if (interstitialAd.isLoaded()) {
            Log.d(" LISTO", "Listo.");
            interstitialAd.show();
        } else {
            Log.d("no esta LISTO", "Interstitial ad was not ready to be shown.");
        }
    }


  // pinta las cartas de la mano y el estado del mazo
      void refreshHandImages() 
      {
            // Below 18 tricks all three hand views are made visible; from 18 on their visibility
            // is left unchanged.
            Log.e("NBAZA","NBAZA ES "+turnCount);
            if (turnCount<18) {
                  handCard0View.setVisibility(View.VISIBLE);
                  handCard1View.setVisibility(View.VISIBLE);
                  handCard2View.setVisibility(View.VISIBLE);
            }
            // turnCount 13 to 15 gives badge f2 and 16 gives f3, while 17 or more hides the badge
            // and the trump; 0 to 12 leaves the badge as it is.
            if(turnCount>12 && turnCount<=15){roundBadge.setImageResource(R.drawable.f2);}
            else{if(turnCount==16){roundBadge.setImageResource(R.drawable.f3);}
                else{if(turnCount>=17){roundBadge.setVisibility(View.INVISIBLE); trumpCardView.setVisibility(View.INVISIBLE); }}}
          // Each slot index picks its own view, and the suit and rank pick the drawable; a 99
          // placeholder matches no case and leaves that view's image as it was.
          for (int i = 0; i < handSize; i++) {
                  if (i == 0) {
                        switch (hand[i].suit) {
                              case 0: // Copas
                                    switch (hand[i].rank) {
                                          case 0:  handCard0View.setImageResource(R.drawable.cat); break;
                                          case 1:  handCard0View.setImageResource(R.drawable.caa); break;
                                          case 2:  handCard0View.setImageResource(R.drawable.caq); break;
                                          case 3:  handCard0View.setImageResource(R.drawable.cab); break;
                                          case 4:  handCard0View.setImageResource(R.drawable.ca7); break;
                                          case 5:  handCard0View.setImageResource(R.drawable.ca3); break;
                                          case 6:  handCard0View.setImageResource(R.drawable.ca2); break;
                                          case 7:  handCard0View.setImageResource(R.drawable.ca1); break;
                                          case 8:  handCard0View.setImageResource(R.drawable.ca9); break;
                                          case 9:  handCard0View.setImageResource(R.drawable.ca4); break;
                                    } break;
                              case 1: // Espadas
                                    switch (hand[i].rank) {
                                          case 0:  handCard0View.setImageResource(R.drawable.eat); break;
                                          case 1:  handCard0View.setImageResource(R.drawable.eaa); break;
                                          case 2:  handCard0View.setImageResource(R.drawable.eaq); break;
                                          case 3:  handCard0View.setImageResource(R.drawable.eab); break;
                                          case 4:  handCard0View.setImageResource(R.drawable.ea7); break;
                                          case 5:  handCard0View.setImageResource(R.drawable.ea3); break;
                                          case 6:  handCard0View.setImageResource(R.drawable.ea2); break;
                                          case 7:  handCard0View.setImageResource(R.drawable.ea1); break;
                                          case 8:  handCard0View.setImageResource(R.drawable.ea9); break;
                                          case 9:  handCard0View.setImageResource(R.drawable.ea4); break;
                                    } break;
                              case 2: // Bastos
                                    switch (hand[i].rank) {
                                          case 0:  handCard0View.setImageResource(R.drawable.bat); break;
                                          case 1:  handCard0View.setImageResource(R.drawable.baa); break;
                                          case 2:  handCard0View.setImageResource(R.drawable.baq); break;
                                          case 3:  handCard0View.setImageResource(R.drawable.bab); break;
                                          case 4:  handCard0View.setImageResource(R.drawable.ba7); break;
                                          case 5:  handCard0View.setImageResource(R.drawable.ba3); break;
                                          case 6:  handCard0View.setImageResource(R.drawable.ba2); break;
                                          case 7:  handCard0View.setImageResource(R.drawable.ba1); break;
                                          case 8:  handCard0View.setImageResource(R.drawable.ba9); break;
                                          case 9:  handCard0View.setImageResource(R.drawable.ba4); break;
                                    } break;
                              case 3: // Oros
                                    switch (hand[i].rank) {
                                          case 0:  handCard0View.setImageResource(R.drawable.oat); break;
                                          case 1:  handCard0View.setImageResource(R.drawable.oaa); break;
                                          case 2:  handCard0View.setImageResource(R.drawable.oaq); break;
                                          case 3:  handCard0View.setImageResource(R.drawable.oab); break;
                                          case 4:  handCard0View.setImageResource(R.drawable.oa7); break;
                                          case 5:  handCard0View.setImageResource(R.drawable.oa3); break;
                                          case 6:  handCard0View.setImageResource(R.drawable.oa2); break;
                                          case 7:  handCard0View.setImageResource(R.drawable.oa1); break;
                                          case 8:  handCard0View.setImageResource(R.drawable.oa9); break;
                                          case 9:  handCard0View.setImageResource(R.drawable.oa4); break;
                                    } break;
                        }
                  } if (i == 1) {
                        switch (hand[i].suit) {
                              case 0: // Copas
                                    switch (hand[i].rank) {
                                          case 0:  handCard1View.setImageResource(R.drawable.cat); break;
                                          case 1:  handCard1View.setImageResource(R.drawable.caa); break;
                                          case 2:  handCard1View.setImageResource(R.drawable.caq); break;
                                          case 3:  handCard1View.setImageResource(R.drawable.cab); break;
                                          case 4:  handCard1View.setImageResource(R.drawable.ca7); break;
                                          case 5:  handCard1View.setImageResource(R.drawable.ca3); break;
                                          case 6:  handCard1View.setImageResource(R.drawable.ca2); break;
                                          case 7:  handCard1View.setImageResource(R.drawable.ca1); break;
                                          case 8:  handCard1View.setImageResource(R.drawable.ca9); break;
                                          case 9:  handCard1View.setImageResource(R.drawable.ca4); break;
                                    } break;
                              case 1: // Espadas
                                    switch (hand[i].rank) {
                                          case 0:  handCard1View.setImageResource(R.drawable.eat); break;
                                          case 1:  handCard1View.setImageResource(R.drawable.eaa); break;
                                          case 2:  handCard1View.setImageResource(R.drawable.eaq); break;
                                          case 3:  handCard1View.setImageResource(R.drawable.eab); break;
                                          case 4:  handCard1View.setImageResource(R.drawable.ea7); break;
                                          case 5:  handCard1View.setImageResource(R.drawable.ea3); break;
                                          case 6:  handCard1View.setImageResource(R.drawable.ea2); break;
                                          case 7:  handCard1View.setImageResource(R.drawable.ea1); break;
                                          case 8:  handCard1View.setImageResource(R.drawable.ea9); break;
                                          case 9:  handCard1View.setImageResource(R.drawable.ea4); break;
                                    } break;
                              case 2: // Bastos
                                    switch (hand[i].rank) {
                                          case 0:  handCard1View.setImageResource(R.drawable.bat); break;
                                          case 1:  handCard1View.setImageResource(R.drawable.baa); break;
                                          case 2:  handCard1View.setImageResource(R.drawable.baq); break;
                                          case 3:  handCard1View.setImageResource(R.drawable.bab); break;
                                          case 4:  handCard1View.setImageResource(R.drawable.ba7); break;
                                          case 5:  handCard1View.setImageResource(R.drawable.ba3); break;
                                          case 6:  handCard1View.setImageResource(R.drawable.ba2); break;
                                          case 7:  handCard1View.setImageResource(R.drawable.ba1); break;
                                          case 8:  handCard1View.setImageResource(R.drawable.ba9); break;
                                          case 9:  handCard1View.setImageResource(R.drawable.ba4); break;
                                    } break;
                              case 3: // Oros
                                    switch (hand[i].rank) {
                                          case 0:  handCard1View.setImageResource(R.drawable.oat); break;
                                          case 1:  handCard1View.setImageResource(R.drawable.oaa); break;
                                          case 2:  handCard1View.setImageResource(R.drawable.oaq); break;
                                          case 3:  handCard1View.setImageResource(R.drawable.oab); break;
                                          case 4:  handCard1View.setImageResource(R.drawable.oa7); break;
                                          case 5:  handCard1View.setImageResource(R.drawable.oa3); break;
                                          case 6:  handCard1View.setImageResource(R.drawable.oa2); break;
                                          case 7:  handCard1View.setImageResource(R.drawable.oa1); break;
                                          case 8:  handCard1View.setImageResource(R.drawable.oa9); break;
                                          case 9:  handCard1View.setImageResource(R.drawable.oa4); break;
                                    } break;
                        }
                  } if (i == 2) {
                        switch (hand[i].suit) {
                              case 0: // Copas
                                    switch (hand[i].rank) {
                                          case 0:  handCard2View.setImageResource(R.drawable.cat); break;
                                          case 1:  handCard2View.setImageResource(R.drawable.caa); break;
                                          case 2:  handCard2View.setImageResource(R.drawable.caq); break;
                                          case 3:  handCard2View.setImageResource(R.drawable.cab); break;
                                          case 4:  handCard2View.setImageResource(R.drawable.ca7); break;
                                          case 5:  handCard2View.setImageResource(R.drawable.ca3); break;
                                          case 6:  handCard2View.setImageResource(R.drawable.ca2); break;
                                          case 7:  handCard2View.setImageResource(R.drawable.ca1); break;
                                          case 8:  handCard2View.setImageResource(R.drawable.ca9); break;
                                          case 9:  handCard2View.setImageResource(R.drawable.ca4); break;
                                    } break;
                              case 1: // Espadas
                                    switch (hand[i].rank) {
                                          case 0:  handCard2View.setImageResource(R.drawable.eat); break;
                                          case 1:  handCard2View.setImageResource(R.drawable.eaa); break;
                                          case 2:  handCard2View.setImageResource(R.drawable.eaq); break;
                                          case 3:  handCard2View.setImageResource(R.drawable.eab); break;
                                          case 4:  handCard2View.setImageResource(R.drawable.ea7); break;
                                          case 5:  handCard2View.setImageResource(R.drawable.ea3); break;
                                          case 6:  handCard2View.setImageResource(R.drawable.ea2); break;
                                          case 7:  handCard2View.setImageResource(R.drawable.ea1); break;
                                          case 8:  handCard2View.setImageResource(R.drawable.ea9); break;
                                          case 9:  handCard2View.setImageResource(R.drawable.ea4); break;
                                    } break;
                              case 2: // Bastos
                                    switch (hand[i].rank) {
                                          case 0:  handCard2View.setImageResource(R.drawable.bat); break;
                                          case 1:  handCard2View.setImageResource(R.drawable.baa); break;
                                          case 2:  handCard2View.setImageResource(R.drawable.baq); break;
                                          case 3:  handCard2View.setImageResource(R.drawable.bab); break;
                                          case 4:  handCard2View.setImageResource(R.drawable.ba7); break;
                                          case 5:  handCard2View.setImageResource(R.drawable.ba3); break;
                                          case 6:  handCard2View.setImageResource(R.drawable.ba2); break;
                                          case 7:  handCard2View.setImageResource(R.drawable.ba1); break;
                                          case 8:  handCard2View.setImageResource(R.drawable.ba9); break;
                                          case 9:  handCard2View.setImageResource(R.drawable.ba4); break;
                                    } break;
                              case 3: // Oros
                                    switch (hand[i].rank) {
                                          case 0:  handCard2View.setImageResource(R.drawable.oat); break;
                                          case 1:  handCard2View.setImageResource(R.drawable.oaa); break;
                                          case 2:  handCard2View.setImageResource(R.drawable.oaq); break;
                                          case 3:  handCard2View.setImageResource(R.drawable.oab); break;
                                          case 4:  handCard2View.setImageResource(R.drawable.oa7); break;
                                          case 5:  handCard2View.setImageResource(R.drawable.oa3); break;
                                          case 6:  handCard2View.setImageResource(R.drawable.oa2); break;
                                          case 7:  handCard2View.setImageResource(R.drawable.oa1); break;
                                          case 8:  handCard2View.setImageResource(R.drawable.oa9); break;
                                          case 9:  handCard2View.setImageResource(R.drawable.oa4); break;
                                    } break;
                        }
                  }
              }
    }
    
    // si soy el lider, me toca tirar
     void setLeaderTurn() {
            // Only role 1 moves to turnState 0; any other role leaves turnState as it is.
            if (role==1) {
                turnState =0;
            }
    }
     
    // RESOLUCION
     void resolveRound()
     {
         // turnCount is raised at once, and the chosen task runs 2200 ms later; a 0 or any other
         // value only shows an error toast and schedules nothing.
         int result = compareCards(myPlayedCard,opponentCard);
         turnCount++;
         if (result ==0)
         {

             //this is imposible
             Toast.makeText(getApplicationContext(), "ERROR FATAL no se decidio  " , Toast.LENGTH_LONG).show();
         }
         else
         {
             if (result ==10) {
                 new Handler().postDelayed(new RoundResultTask(this), 2200);
             }
             else
             {
                 if (result ==20) {
                     new Handler().postDelayed(new OpponentRoundResultTask(this), 2200);
                 }
                 else
                 {
                     Toast.makeText(getApplicationContext(), "ERROR FATAL imposible1  ", Toast.LENGTH_LONG).show();
                 }
             }
         }
     }

    // FIN
     void checkGameOver() {
        // Runs only at exactly 20 tricks. opponentScore is recomputed as 120 minus myScore: for
        // example myScore 61 gives 59 and a win. A 60 to 60 tie also counts as a win because of
        // the >= test.
        if (turnCount == 20) { //juego Terminado

            opponentScore = 120 - myScore;

            Toast.makeText(getApplicationContext(), "RESULTADO:  Mi puntuación: " + myScore + "\n Puntuación del rival  " + opponentScore, Toast.LENGTH_LONG).show();
            Toast.makeText(getApplicationContext(), "RESULTADO:  Mi puntuación: " + myScore + "\n Puntuación del rival  " + opponentScore, Toast.LENGTH_SHORT).show();
            if (myScore>=opponentScore)
            {
                // A win adds one to the balance, reads it back, and updates the a_id ranking only
                // when the balance is exactly 3; the b_id ranking is updated on every win.
                incrementSaldo();
                 int saldo=readSaldo();
                Log.e("Saldo al ganr","saldo al ganar es "+saldo);
                if (saldo==3) {
                    updateBalanceRanking();
                }
                Toast.makeText(getApplicationContext(), "HAS GANADO", Toast.LENGTH_LONG).show();
                updateWinsRanking();
            }
            else
            {
                // A loss lowers the balance, but never below -2 (see decrementSaldo).
                decrementSaldo();
                Toast.makeText(getApplicationContext(), "HAS PERDIDO", Toast.LENGTH_LONG).show();
            }

            roundActive = false;
            // The round is marked inactive first, so the timer loop and onStop treat the game as
            // over, and LeaveRoomTask runs 3300 ms later.
            new Handler().postDelayed(new LeaveRoomTask(this), 3300);
        }
    }

    // RANKING
    public void  openLeaderboard()
    {
        // Uses requestTwo (5001) as the request code, which onActivityResult has no case for, so
        // the returned result is ignored; when f() is false it only logs.
        if (f()) {
            startActivityForResult(e().e(), requestTwo);
        }
        else
        {
            Log.e("BASURERO","BASURERO");
        }
    }
    
    // reinicia el estado de la partida
    void resetGameState() {
        // It touches views, so it must not run before onCreate. Setting startTime to 1e28 stops
        // the timer loop at its next check, and isPlayer3 is not reset here.
        isLeader = false;
        isPlayer2 = false;
        hand[0]=new Card(99, 99);
        hand[1]=new Card(99, 99);
        hand[2]=new Card(99, 99);
        opponentPlayedView.setVisibility(View.INVISIBLE);
        playedCardView.setVisibility(View.INVISIBLE);
        handCard0View.setVisibility(View.INVISIBLE);
        handCard1View.setVisibility(View.INVISIBLE);
        handCard2View.setVisibility(View.INVISIBLE);
        cardsDealt = 0;
        turnCount = 0;
        turnState = 11;
        pendingSlot = 99;
        messagesReceived = 0;
        role = 0;
        myScore = 0;
        opponentScore = 0;
        roundActive = false;
        startTime=1e28;
        roundBadge.setImageResource(R.drawable.f1);
        roundBadge.setVisibility(View.VISIBLE);

    }



    // lee el castigo
    int readCastigo() {

        // Same steps as readSaldo on the penalty database; c_ treats a value of 1 as a pending
        // penalty.
        PenaltyDbHelper  myDBHelper = new PenaltyDbHelper(this, "Castigo", null, 1);
        SQLiteDatabase db = myDBHelper.getReadableDatabase();

        Cursor c = db.rawQuery(" SELECT _id, valor FROM Castigo WHERE _id IS NOT NULL", null);


        int valorColIndex=1;

        // busco el castigo y lo retorno
        if (c != null) {
            Log.d("BBDD", "NO null");
            c.moveToFirst();
            int valor=c.getInt(valorColIndex);
            c.close();
            db.close();
            return valor;
        }
        return 0;

    }




}
