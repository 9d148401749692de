/*
 * Wraps one Intent so it can be written to a Parcel and rebuilt by ParcelCreator kind 0.
 */
package app.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableBase;

public final class IntentHolder extends ParcelableBase {
    public static final Parcelable.Creator<IntentHolder> CREATOR = new ParcelCreator(0);
    public final Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = android.support.v4.media.session.b_2.P(parcel, 20293);
        // Field number 1 is the only field id that ParcelCreator kind 0 keeps when reading.
        android.support.v4.media.session.b_2.M(parcel, 1, this.intent, flags);
        android.support.v4.media.session.b_2.Q(parcel, start);
    }
}
