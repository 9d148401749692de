/*
 * Immutable pair of an Intent and an int result code that can be written to a Parcel:
 * writeToParcel stores the code, then a 0 or 1 presence flag, then the Intent only when that flag
 * is 1. The constructor takes the Intent first and the code second.
 */
package activityresult;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {

    public final int resultCode;
    public final Intent data;

    public static final Creator<ActivityResult> CREATOR = new android.support.v4.media.a_2(23);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        int i = resultCode;
        // -1 prints as RESULT_OK and 0 as RESULT_CANCELED, matching the Android Activity
        // constants; any other code, e.g. 5, prints as its number.
        sb.append(i != -1 ? i != 0 ? String.valueOf(i) : "RESULT_CANCELED" : "RESULT_OK");
        sb.append(", data=");
        sb.append(data);
        sb.append('}');
        return sb.toString();
    }

    public ActivityResult(Intent intent, int resultCode) {
        this.resultCode = resultCode;
        this.data = intent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, flags);
        }
    }
}
