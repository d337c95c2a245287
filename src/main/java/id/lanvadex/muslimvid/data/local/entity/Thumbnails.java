/*
 * Gson maps the API's thumbnails object onto this single field.
 */
package id.lanvadex.muslimvid.data.local.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Only the default size is read and stored.
 */
public final class Thumbnails implements Serializable {

    /**
     * default is a Java keyword, so the JSON key is mapped here, and Kotlin reads it back as
     * thumbnails.default.
     */
    @SerializedName("default")
    private Thumbnail defaultThumbnail;

    public Thumbnails(Thumbnail defaultThumbnail) {
        this.defaultThumbnail = defaultThumbnail;
    }

    public final Thumbnail getDefault() {
        return defaultThumbnail;
    }
}
