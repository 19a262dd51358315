/*
 * Checks Main on one signed-in player: start and sign-in screens, the notice dialog, the
 * leaderboard screen and the balance with its leave penalty. Each test builds its activities
 * through Players, which idles the main looper after every click so posted callbacks have run
 * before the asserts. pressBack is the shared step for the exit dialog, and the leave and stay
 * tests run a real quick match against a second signed-in Main first.
 */
package app.britezo.brisca;

import static app.britezo.brisca.Players.click;
import static app.britezo.brisca.Players.idle;
import static app.britezo.brisca.Players.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void startsToTheSignInScreen() {
        Main main = Players.start();
        assertTrue(visible(main, R.id.signin_screen));
        assertTrue(!visible(main, R.id.screen_main) && !visible(main, R.id.invitation_popup));
    }

    @Test
    public void signInShowsTheMenuAndSignOutTheSignInScreen() {
        Main main = Players.signedIn();
        // f() reports the signed-in state; it flips back to false after sign-out in the line that
        // follows.
        assertTrue(main.f());
        assertTrue(visible(main, R.id.screen_main));
        click(main, R.id.sign_out_button);
        assertTrue(!main.f() && visible(main, R.id.signin_screen));
    }

    @Test
    public void noticeShowsItsText() {
        Main main = Players.signedIn();
        click(main, R.id.understand_button);
        ShadowAlertDialog notice = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(main.getString(R.string.iimportaun), notice.getMessage().toString());
        assertEquals("OK", ShadowAlertDialog.getLatestAlertDialog()
                .getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void leaderboardsOpenOnlyWhenSignedIn() {
        Main main = Players.signedIn();
        click(main, R.id.score_button);
        ShadowActivity.IntentForResult shown = shadowOf(main).getNextStartedActivityForResult();
        // 5001 is the request code Main uses to open the leaderboard screen.
        assertEquals(5001, shown.requestCode);
        click(main, R.id.sign_out_button);
        click(main, R.id.score_button);
        // The earlier call already took the signed-in start, so null here means sign-out stopped
        // the button from starting anything.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void leavingAGameCostsAPointAtTheNextSignIn() {
        Main leaver = Players.signedIn();
        Players.quickMatch(leaver, Players.signedIn());
        int balance = leaver.readSaldo();
        // The positive button confirms leaving; idle() then runs what that click posted, including
        // the room exit.
        pressBack(leaver).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Leaving records one pending penalty instead of lowering the balance at once.
        assertEquals(1, leaver.readCastigo());
        assertTrue(visible(leaver, R.id.screen_main));
        click(leaver, R.id.sign_out_button);
        // The penalty is charged only at the next sign-in: the balance drops by one and the
        // pending count goes back to 0.
        click(leaver, R.id.sign_in_button);
        assertEquals(balance - 1, leaver.readSaldo());
        assertEquals(0, leaver.readCastigo());
    }

    @Test
    public void stayingInAGameCostsNothing() {
        Main stayer = Players.signedIn();
        Players.quickMatch(stayer, Players.signedIn());
        int balance = stayer.readSaldo();
        pressBack(stayer).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(stayer.roundActive && visible(stayer, R.id.screen_game));
        assertEquals(0, stayer.readCastigo());
        assertEquals(balance, stayer.readSaldo());
    }

    @Test
    public void balanceStopsAtMinusTwo() {
        Main main = Players.signedIn();
        main.decrementSaldo();
        main.decrementSaldo();
        main.decrementSaldo();
        // Passes only if three calls from a fresh sign-in leave -2, whatever the balance was
        // before them.
        assertEquals(-2, main.readSaldo());
    }

    private AlertDialog pressBack(Main main) {
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The exact Spanish text ties this helper to the message Main builds for the exit dialog.
        assertEquals("Perderás un punto. ¿Salir?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }
}
