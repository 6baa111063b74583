// Stand-in for the Wear support library's ComplicationProviderInfo (com.google.android.support:wearable),
// which no public registry serves: a complication provider's name, icon and data type.
package android.support.wearable.complications;

import android.graphics.drawable.Icon;
import android.os.Parcel;
import android.os.Parcelable;

public class ComplicationProviderInfo implements Parcelable {

    /**
     * The real ComplicationProviderInfo also carries the app name and app icon; this stub has only
     * these three.
     */
    public final String providerName;
    public final Icon providerIcon;
    public final int complicationType;

    public ComplicationProviderInfo(String providerName, Icon providerIcon, int complicationType) {
        this.providerName = providerName;
        this.providerIcon = providerIcon;
        this.complicationType = complicationType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(providerName);
        dest.writeParcelable(providerIcon, flags);
        dest.writeInt(complicationType);
    }

    public static final Creator<ComplicationProviderInfo> CREATOR = new Creator<ComplicationProviderInfo>() {
        @Override
        public ComplicationProviderInfo createFromParcel(Parcel source) {
            return new ComplicationProviderInfo(source.readString(),
                    source.readParcelable(Icon.class.getClassLoader(), Icon.class), source.readInt());
        }

        @Override
        public ComplicationProviderInfo[] newArray(int size) {
            return new ComplicationProviderInfo[size];
        }
    };

    @Override
    public String toString() {
        return "ComplicationProviderInfo{" + providerName + ", type " + complicationType + "}";
    }
}
