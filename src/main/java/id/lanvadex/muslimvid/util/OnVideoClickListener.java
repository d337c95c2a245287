package id.lanvadex.muslimvid.util;

/**
 * Hears a tap on a list row, with the row's item.
 */
public interface OnVideoClickListener<T> {

    void onItemClick(T item);
}
