/*
 * Holds the snippet object of a video, a playlist or a playlist item as Gson reads it from the
 * API. Fields left out of a given response stay null, or 0 for position. It is Serializable, and
 * so are the Thumbnails and VideoSource it holds, so a VideoItem that contains it can go through
 * an Intent extra.
 */
package id.lanvadex.muslimvid.data.local.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The details of a video or a playlist; channelTitle names the lecturer's channel.
 */
public final class Snippet implements Serializable {

    @SerializedName("publishedAt")
    private String publishedAt;

    @SerializedName("channelId")
    private String channelId;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("thumbnails")
    private Thumbnails thumbnails;

    @SerializedName("channelTitle")
    private String channelTitle;

    @SerializedName("playlistId")
    private String playlistId;

    @SerializedName("position")
    private int position;

    /**
     * Read from the resourceId key but exposed as getResource; a response without that key leaves
     * it null.
     */
    @SerializedName("resourceId")
    private VideoSource resource;

    /**
     * Gson does not call this constructor; it sets the fields directly by their serialized names.
     */
    public Snippet(String publishedAt, String channelId, String title, String description, Thumbnails thumbnails,
                   String channelTitle, String playlistId, int position, VideoSource resource) {
        this.publishedAt = publishedAt;
        this.channelId = channelId;
        this.title = title;
        this.description = description;
        this.thumbnails = thumbnails;
        this.channelTitle = channelTitle;
        this.playlistId = playlistId;
        this.position = position;
        this.resource = resource;
    }

    public final String getPublishedAt() {
        return publishedAt;
    }

    public final String getChannelId() {
        return channelId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final Thumbnails getThumbnails() {
        return thumbnails;
    }

    public final String getChannelTitle() {
        return channelTitle;
    }

    public final String getPlaylistId() {
        return playlistId;
    }

    public final int getPosition() {
        return position;
    }

    public final VideoSource getResource() {
        return resource;
    }
}
