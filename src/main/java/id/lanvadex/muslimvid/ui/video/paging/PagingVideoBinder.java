package id.lanvadex.muslimvid.ui.video.paging;

/**
 * Assigns the injected dependencies of the paging video fragment.
 */
public final class PagingVideoBinder {

    /**
     * Plain field assignment; the fragment's adapter stays null until this runs.
     */
    public static void setAdapter(PagingVideoFragment fragment, PagingVideoAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void setPresenter(PagingVideoFragment fragment, PagingPresenter presenter) {
        fragment.presenter = presenter;
    }
}
