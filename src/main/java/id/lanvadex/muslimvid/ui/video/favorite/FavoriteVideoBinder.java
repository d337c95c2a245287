package id.lanvadex.muslimvid.ui.video.favorite;

/**
 * Assigns the injected dependencies of the favorite video fragment.
 */
public final class FavoriteVideoBinder {

    /**
     * Plain field assignment; the fragment's adapter stays null until this runs.
     */
    public static void setAdapter(FavoriteVideoFragment fragment, FavoriteVideoAdapter adapter) {
        fragment.favoriteVideoAdapter = adapter;
    }

    public static void setPresenter(FavoriteVideoFragment fragment, FavoritePresenter presenter) {
        fragment.presenter = presenter;
    }
}
