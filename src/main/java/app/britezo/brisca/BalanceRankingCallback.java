/*
 * On status 0, reads the text of result.d() as an integer (0 when result is null), adds 3, passes
 * the total with the R.string.leaderr string to owner.e().a, then calls decrementSaldo on the
 * owner three times; any other status only logs.
 */
package app.britezo.brisca;

import android.util.Log;

class BalanceRankingCallback implements com.google.android.gms.games.a.c {
	final Main owner;

	BalanceRankingCallback(Main owner) {
		this.owner = owner;
	}

	@Override
	public void a(int statusCode, com.google.android.gms.games.a.a result) {
		if (statusCode == 0) {
			Log.e("leade333r", "leador lo cojo ok");
			String display;
			int score;
			if (result == null) {
				display = String.valueOf(0);
				score = (Integer.valueOf(display) + 3);
			} else {
				display = result.d().toString();
				Log.e("leader", "puntos son " + display);
				score = (Integer.valueOf(display) + 3);
				Log.e("leader", "puntos nuevos son " + score);
			}
			this.owner.e().a(this.owner.getString(R.string.leaderr), score);
			this.owner.decrementSaldo();
			this.owner.decrementSaldo();
			this.owner.decrementSaldo();
		} else {
			Log.e("leader", "mal");
		}
	}
}
