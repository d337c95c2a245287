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
        View itemView = this.itemView;
        AppCompatImageView ivVideoThumbnail = (AppCompatImageView) itemView.findViewById(R.id.ivVideoThumbnail);
        ViewUtils.loadImage(ivVideoThumbnail,
                videoItem.getSnippet().getThumbnails().getDefault().getUrl(), false);

        itemView = this.itemView;
        AppCompatTextView tvVideoTitle = (AppCompatTextView) itemView.findViewById(R.id.tvVideoTitle);
        tvVideoTitle.setText(videoItem.getSnippet().getTitle());

        itemView = this.itemView;
        AppCompatTextView lectureView = (AppCompatTextView) itemView.findViewById(R.id.tvVideoLecture);
        lectureView.setText(videoItem.getSnippet().getChannelTitle());

        // The click reports the item from this bind, so rebinding replaces it.
        if (onItemClickListener != null) {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    onItemClickListener.onItemClick(videoItem);
                }
            });
        }
    }
}
