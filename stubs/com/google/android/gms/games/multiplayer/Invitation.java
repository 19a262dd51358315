package com.google.android.gms.games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a Play Games invitation to a room: c() its id, d() the inviter.
 */
public class Invitation implements Parcelable {
    private final String id;
    private final Participant inviter;

    public Invitation(String id, Participant inviter) {
        this.id = id;
        this.inviter = inviter;
    }

    public String c() {
        return id;
    }

    public Participant d() {
        return inviter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(inviter.i());
        dest.writeString(inviter.f());
    }
}
