package id.lanvadex.muslimvid.data.local.dao;

/**
 * The channel_item table; the app makes no call on it yet.
 */
public interface ChannelDao {
}
