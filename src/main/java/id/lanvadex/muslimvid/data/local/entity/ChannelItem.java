/*
 * Maps a channel from the API's JSON, keeping the id and the title nested in its snippet object,
 * and flattens both into a Parcel and back. getTitle hides the nesting and yields null when the
 * snippet is missing.
 */
package id.lanvadex.muslimvid.data.local.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A channel from the API; Parcelable so that it travels in a fragment's arguments.
 */
public final class ChannelItem implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("snippet")
    private Details snippet;

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return snippet == null ? null : snippet.title;
    }

    private static final class Details {
        @SerializedName("title")
        private String title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id first and title second, and createFromParcel reads them in that same order, so
        // the two methods must change together.
        dest.writeString(id);
        dest.writeString(getTitle());
    }

    public static final Creator<ChannelItem> CREATOR = new Creator<ChannelItem>() {
        @Override
        public ChannelItem createFromParcel(Parcel source) {
            ChannelItem item = new ChannelItem();
            item.id = source.readString();
            // A Details object is always made on read, so getTitle after a round trip returns the
            // parcelled title, null included, instead of depending on a missing snippet.
            item.snippet = new Details();
            item.snippet.title = source.readString();
            return item;
        }

        @Override
        public ChannelItem[] newArray(int size) {
            return new ChannelItem[size];
        }
    };
}
