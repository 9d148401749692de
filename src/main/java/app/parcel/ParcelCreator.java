/*
 * Rebuilds holders from a Parcel, with kind choosing the type. Kind 0 reads an IntentHolder from a
 * field-tagged object that ends at the position readObjectHeader returns. Every other kind reads a
 * BinderHolder from a single strong binder.
 */
package app.parcel;

import support.Utils;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return switch (kind) {
            case 0 -> {
                int end = Utils.readObjectHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps the header's low 16 bits as the field id, so 0x00080001
                    // gives id 1. Any other id is skipped, and if field 1 is absent the intent
                    // stays null.
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        Utils.skipField(parcel, header);
                    } else {
                        intent = (Intent) Utils.readParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                Utils.ensureAtEnd(parcel, end);
                yield new IntentHolder(intent);
            }
            default -> new BinderHolder(parcel.readStrongBinder());
        };
    }

    @Override
    public final Object[] newArray(int i) {
        return switch (this.kind) {
            case 0 -> new IntentHolder[i];
            default -> new BinderHolder[i];
        };
    }
}
