/*
 * Holds one page of videos that Gson parses from kind, etag, nextPageToken and items, with items
 * mapped to VideoItem entities. Getters expose only nextPageToken and items. equals, hashCode and
 * toString cover all four fields, and a null matches only another null. Two otherwise identical
 * pages are therefore unequal when only one of them carries a nextPageToken.
 */
package id.lanvadex.muslimvid.data.response;

import id.lanvadex.muslimvid.data.local.entity.VideoItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoListResponse {

    @com.google.gson.annotations.SerializedName("kind")
    private String kind;

    @com.google.gson.annotations.SerializedName("etag")
    private String etag;

    @com.google.gson.annotations.SerializedName("nextPageToken")
    private String nextPageToken;

    @com.google.gson.annotations.SerializedName("items")
    private List<VideoItem> items;

    public final String getNextPageToken() {
        return nextPageToken;
    }

    public final List<VideoItem> getItems() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof VideoListResponse) {
                VideoListResponse other = (VideoListResponse) o;
                return Intrinsics.areEqual(this.kind, other.kind) && Intrinsics.areEqual(this.etag, other.etag) && Intrinsics.areEqual(this.nextPageToken, other.nextPageToken) && Intrinsics.areEqual(this.items, other.items);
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

        int tokenHash;
        if (this.nextPageToken != null) {
            tokenHash = this.nextPageToken.hashCode();
        } else {
            tokenHash = 0;
        }

        if (this.items != null) {
            itemsHash = this.items.hashCode();
        }

        // Same 31-multiplier fold with null as 0. For example, with only nextPageToken set the
        // result is tokenHash*31, because the items step adds 0.
        return ((((kindHash * 31 + etagHash) * 31 + tokenHash) * 31) + itemsHash);
    }

    @Override
    public String toString() {
        return "VideoListResponse(kind=" + this.kind + ", etag=" + this.etag + ", nextPageToken=" + this.nextPageToken + ", items=" + this.items + ")";
    }

}
