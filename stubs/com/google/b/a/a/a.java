package com.google.b.a.a;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.games.GamesClient;

/**
 * Stand-in for the Play Games base activity that Main extends. No sign-in service is here: at
 * start nobody is signed in and b_() is called; g() signs this activity's player in and calls
 * c_(); h() signs out. e() is the games client, f() tells whether it is signed in, i() the
 * invitation the app was opened with (never one here), a(title, message) shows an alert.
 */
public abstract class a extends Activity {
    private final GamesClient gamesClient = new GamesClient();

    public abstract void b_();

    public abstract void c_();

    public GamesClient e() {
        return gamesClient;
    }

    public boolean f() {
        return gamesClient.isSignedIn();
    }

    public void g() {
        gamesClient.signIn();
        c_();
    }

    public void h() {
        gamesClient.signOut();
    }

    public String i() {
        return null;
    }

    public void a(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setNeutralButton(android.R.string.ok, null).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (f()) {
            c_();
        } else {
            b_();
        }
    }
}
