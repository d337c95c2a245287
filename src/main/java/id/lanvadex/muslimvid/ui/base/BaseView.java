package id.lanvadex.muslimvid.ui.base;

/**
 * A screen that shows items of type T for a presenter.
 */
public interface BaseView<T> {
}
