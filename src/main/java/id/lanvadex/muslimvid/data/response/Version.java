/*
 * Gson fills the five fields from the JSON keys named in the SerializedName annotations; only
 * videoCategoryVersion has a getter. equals, hashCode and toString cover all five fields, and
 * updateMessage is compared null-safely. Two instances with null messages and equal numbers are
 * therefore equal.
 */
package id.lanvadex.muslimvid.data.response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Control config ver
 */
public final class Version {

    @com.google.gson.annotations.SerializedName("version_code")
    private int versionCode;

    @com.google.gson.annotations.SerializedName("update_message")
    private String updateMessage;

    @com.google.gson.annotations.SerializedName("video_category_version")
    private int videoCategoryVersion;

    @com.google.gson.annotations.SerializedName("quran_version")
    private int quranVersion;

    @com.google.gson.annotations.SerializedName("radio_version")
    private int radioVersion;



    public final int getVideoCategoryVersion() {
        return videoCategoryVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof Version) {
                Version other = (Version) o;
                return this.versionCode == other.versionCode && Intrinsics.areEqual(this.updateMessage, other.updateMessage) && this.videoCategoryVersion == other.videoCategoryVersion && this.quranVersion == other.quranVersion && this.radioVersion == other.radioVersion;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        int messageHash;
        if (this.updateMessage != null) {
            messageHash = this.updateMessage.hashCode();
        } else {
            messageHash = 0;
        }

        // Folds the fields with multiplier 31 in declaration order, with a null message counting
        // as 0. For example, versionCode 2, a null message and the other three fields at 1 gives
        // ((((62+0)*31+1)*31+1)*31)+1 = 1848035.
        return ((((this.versionCode * 31 + messageHash) * 31 + this.videoCategoryVersion) * 31 + this.quranVersion) * 31) + this.radioVersion;
    }

    @Override
    public String toString() {
        return "Version(versionCode=" + this.versionCode + ", updateMessage=" + this.updateMessage + ", videoCategoryVersion=" + this.videoCategoryVersion + ", quranVersion=" + this.quranVersion + ", radioVersion=" + this.radioVersion + ")";
    }
}
