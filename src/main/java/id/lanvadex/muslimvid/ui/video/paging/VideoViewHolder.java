/*
 * Fills one paging list row from a VideoItem with its thumbnail image, title and channel title,
 * and forwards row taps to the given listener with that item.
 */
package id.lanvadex.muslimvid.ui.video.paging;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import id.lanvadex.muslimvid.R;
import id.lanvadex.muslimvid.data.local.entity.VideoItem;
import id.lanvadex.muslimvid.util.OnVideoClickListener;
import id.lanvadex.muslimvid.util.ViewUtils;

public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public VideoViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Snippet, thumbnails and default must be non-null, or this throws. A null listener leaves in
     * place any click listener an earlier bind set on the recycled view.
     */
    public final void bind(VideoItem videoItem, OnVideoClickListener<? super VideoItem> onItemClickListener) {
        // Views are looked up by id on every bind rather than kept in fields.
        AppCompatImageView ivVideoThumbnail = itemView.findViewById(R.id.ivVideoThumbnail);
        ViewUtils.loadImage(ivVideoThumbnail,
                videoItem.getSnippet().getThumbnails().getDefault().getUrl(), false);

        AppCompatTextView tvVideoTitle = itemView.findViewById(R.id.tvVideoTitle);
        tvVideoTitle.setText(videoItem.getSnippet().getTitle());

        AppCompatTextView lectureView = itemView.findViewById(R.id.tvVideoLecture);
        lectureView.setText(videoItem.getSnippet().getChannelTitle());

        if (onItemClickListener != null) {
            // The listener is rebuilt on each bind around the item just bound, so a recycled row
            // reports its current item, not an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onItemClickListener.onItemClick(videoItem);
                }
            });
        }
    }
}
