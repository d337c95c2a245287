package id.lanvadex.muslimvid.ui.base;

/**
 * Holds the view between attachView and detachView; getView is null outside them.
 */
public class BasePresenter<V> {

    private V view;

    public final void attachView(V view) {
        this.view = view;
    }

    public final void detachView() {
        this.view = null;
    }

    public final V getView() {
        return view;
    }
}
