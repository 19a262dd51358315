package app.britezo.brisca;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * Drives Main activities as a player would: buttons, card views and the screens' results.
 */
class Players {

    // starts Main as the launcher does, from the manifest's launch intent
    static Main start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Main.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(Main.class, launch).setup().get();
    }

    static Main signedIn() {
        Main main = start();
        click(main, R.id.sign_in_button);
        return main;
    }

    static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }

    static boolean visible(Activity activity, int viewId) {
        return activity.findViewById(viewId).getVisibility() == View.VISIBLE;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // answers the screen that the activity started last, as that screen would
    static ShadowActivity.IntentForResult answer(Activity activity, int resultCode, Intent data) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        idle();
        return started;
    }

    // both players press quick match and their waiting rooms close full
    static void quickMatch(Main first, Main second) {
        click(first, R.id.quick_game_button);
        click(second, R.id.quick_game_button);
        answer(first, Activity.RESULT_OK, null);
        answer(second, Activity.RESULT_OK, null);
    }

    // the player whose turn it is taps the first hand card it still shows
    static boolean play(Main player) {
        for (int id : new int[] { R.id.hand_card0, R.id.hand_card1, R.id.hand_card2 }) {
            if (visible(player, id) && player.turnState == 0) {
                click(player, id);
                return true;
            }
        }
        return false;
    }
}
