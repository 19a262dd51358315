/*
 * Logs the status of a real-time callback by code: 0, 7001 and 7004 each log a named status, and
 * any other code is silently ignored.
 */
package app.britezo.brisca;

import android.util.Log;

class RealtimeStatusListener implements com.google.android.gms.games.multiplayer.realtime.c {
	final Main owner;

	RealtimeStatusListener(Main owner) {
		this.owner = owner;
	}

	@Override
	public void a(int i, int tokenId, String recipientId) {
		switch (i) {
		case 0:
			Log.e("status", "STATUS_OK");
			break;
		case 7001:
			Log.e("status", "STATUS_REAL_TIME_MESSAGE_SEND_FAILED");
			break;
		case 7004:
			Log.e("status", "STATUS_REAL_TIME_ROOM_NOT_JOINED");
			break;
		default:
			break;
		}
	}
}
