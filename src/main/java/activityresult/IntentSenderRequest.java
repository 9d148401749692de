/*
 * Immutable request holding an IntentSender, an optional fill-in Intent and two int flag words.
 * writeToParcel writes them in field order: the two Parcelables, then flagsValues, then flagsMask.
 */
package activityresult;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {
    
    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsValues;
    public final int flagsMask;
    public static final Creator<IntentSenderRequest> CREATOR = new android.support.v4.media.a_2(24);

    @Override
    public int describeContents() {
        return 0;
    }

    public IntentSenderRequest(IntentSender intentSender, Intent intent, int flagsValues, int flagsMask) {
        this.intentSender = intentSender;
        this.fillInIntent = intent;
        this.flagsValues = flagsValues;
        this.flagsMask = flagsMask;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable accepts null, so unlike ActivityResult no separate presence flag is
        // written for either Parcelable.
        parcel.writeParcelable(this.intentSender, flags);
        parcel.writeParcelable(this.fillInIntent, flags);
        parcel.writeInt(this.flagsValues);
        parcel.writeInt(this.flagsMask);
    }
}
