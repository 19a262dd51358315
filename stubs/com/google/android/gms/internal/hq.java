package com.google.android.gms.internal;

import android.os.Parcel;

/**
 * Stand-in for Play services' writer of dh$a: writes its fields in declaration order.
 */
public class hq {

    public static void a(dh$a item, Parcel dest, int flags) {
        dest.writeInt(item.e());
        dest.writeString(item.a());
        dest.writeList(item.d());
        dest.writeInt(item.b());
        dest.writeString(item.c());
    }
}
