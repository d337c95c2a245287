package id.lanvadex.muslimvid;

/**
 * The ids of the views that the view holders look up.
 */
public final class AppIds {

    public static final class ViewIds {
        public static final int ivVideoThumbnail = R.id.ivVideoThumbnail;
        public static final int tvVideoTitle = R.id.tvVideoTitle;
        public static final int tvVideoLecture = R.id.tvVideoLecture;
        public static final int pbFooterLoading = R.id.pbFooterLoading;
        public static final int cbVideoFavorite = R.id.cbVideoFavorite;
    }
}
