/*
 * Holds the loading footer row of the paging list and shows or hides its pbFooterLoading progress
 * bar.
 */
package id.lanvadex.muslimvid.ui.video.paging;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import id.lanvadex.muslimvid.R;
import id.lanvadex.muslimvid.util.ViewUtils;

public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * True shows the bar and false hides it; the bar is looked up by id on each call rather than
     * kept in a field.
     */
    public final void showProgress(boolean requestProgress) {
        if (requestProgress) {
            ProgressBar progressBar = itemView.findViewById(R.id.pbFooterLoading);
            ViewUtils.show(progressBar);
        } else {
            ProgressBar progressBar = itemView.findViewById(R.id.pbFooterLoading);
            ViewUtils.hide(progressBar);
        }
    }
}
