/*
 * Holds a channel list reply that Gson parses from the kind, etag and items keys; items become
 * ChannelItem entities, and only items has a getter. equals compares all three fields null-safely.
 * Equality of items follows List.equals, so it depends on ChannelItem.equals and on element order.
 */
package id.lanvadex.muslimvid.data.response;

import id.lanvadex.muslimvid.data.local.entity.ChannelItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoChannelListResponse {

    @com.google.gson.annotations.SerializedName("kind")
    private String kind;

    @com.google.gson.annotations.SerializedName("etag")
    private String etag;

    @com.google.gson.annotations.SerializedName("items")
    private List<ChannelItem> items;

    public final List<ChannelItem> getItems() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof VideoChannelListResponse) {
                VideoChannelListResponse other = (VideoChannelListResponse) o;
                return Intrinsics.areEqual(this.kind, other.kind) && Intrinsics.areEqual(this.etag, other.etag) && Intrinsics.areEqual(this.items, other.items);
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        int itemsHash = 0;
        int kindHash;
        if (this.kind != null) {
            kindHash = this.kind.hashCode();
        } else {
            kindHash = 0;
        }

        int etagHash;
        if (this.etag != null) {
            etagHash = this.etag.hashCode();
        } else {
            etagHash = 0;
        }

        if (this.items != null) {
            itemsHash = this.items.hashCode();
        }

        // Null fields hash to 0. For example, all three null gives 0, and only kind set gives
        // kind.hashCode()*961.
        return ((kindHash * 31 + etagHash) * 31) + itemsHash;
    }

    @Override
    public String toString() {
        return "VideoChannelListResponse(kind=" + this.kind + ", etag=" + this.etag + ", items=" + this.items + ")";
    }
}
