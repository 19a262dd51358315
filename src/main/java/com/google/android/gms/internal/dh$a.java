/*
 * Holds a parcelable record of a version code, a label, a list of items, an integer type and a
 * value string, with getters for each. Writing to a Parcel is delegated to hq.a.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class dh$a implements SafeParcelable {
    public static final hq a = new hq();
    private final List d;
    private final int b;
    private final String c;
    private final int e;
    private final String f;

    dh$a(int versionCode, String label, List items, int type, String value) {
        // Copies the caller's items into a private list, so later changes to that list do not
        // reach this object. A null list throws here.
        this.d = new ArrayList();
        this.b = versionCode;
        this.c = label;
        this.d.addAll(items);
        this.e = type;
        this.f = value;
    }

    public String a() {
        return this.c;
    }

    public int b() {
        return this.e;
    }

    public String c() {
        return this.f;
    }

    public List d() {
        // Returns a fresh copy so callers cannot change the stored items.
        return new ArrayList(this.d);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int e() {
        return this.b;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        hq.a(this, dest, flags);
    }
}
