package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

/**
 * Stand-in for Play services' parcelable marker interface.
 */
public interface SafeParcelable extends Parcelable {
}
