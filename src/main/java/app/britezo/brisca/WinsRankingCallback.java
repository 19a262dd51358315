/*
 * On status 0, reads the text of result.d() as an integer (0 when result is null), adds 1 and
 * passes the total with the R.string.leader2 string to owner.e().a; any other status only logs.
 */
package app.britezo.brisca;

import android.util.Log;

class WinsRankingCallback implements com.google.android.gms.games.a.c {
	final Main owner;

	WinsRankingCallback(Main owner) {
		this.owner = owner;
	}

	@Override
	public void a(int statusCode, com.google.android.gms.games.a.a result) {
		if (statusCode == 0) {
			Log.e("leade2r", "leador lo cojo ok");
			String display;
			int score;
			if (result == null) {
				display = String.valueOf(0);
				score = (Integer.valueOf(display) + 1);
			} else {
				display = result.d().toString();
				Log.e("leader", "puntos son " + display);
				score = (Integer.valueOf(display) + 1);
				Log.e("leader", "puntos nuevos son " + score);
			}
			this.owner.e()
					.a(this.owner.getString(R.string.leader2), score);
		} else {
			Log.e("leader", "mal");
		}
	}
}
