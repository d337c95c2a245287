package id.lanvadex.muslimvid.ui.video.paging;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import id.lanvadex.muslimvid.AppIds;
import id.lanvadex.muslimvid.data.local.model.VideoItem;
import id.lanvadex.muslimvid.util.OnVideoClickListener;
import id.lanvadex.muslimvid.util.ViewUtils;

public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public VideoViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Detail, thumbnails and thumbnail must be non-null, or this throws. A null listener leaves in
     * place any click listener an earlier bind set on the recycled view.
     */
    public final void bind(VideoItem videoItem, OnVideoClickListener<? super VideoItem> onItemClickListener) {
        View itemView = this.itemView;
        AppCompatImageView ivVideoThumbnail = (AppCompatImageView) itemView.findViewById(AppIds.ViewIds.ivVideoThumbnail);
        // mask 2 leaves the flag argument at its default value
        ViewUtils.loadImage(ivVideoThumbnail,
                videoItem.getDetail().getThumbnails().getThumbnail().getUrl(), false, 2, null);

        itemView = this.itemView;
        AppCompatTextView tvVideoTitle = (AppCompatTextView) itemView.findViewById(AppIds.ViewIds.tvVideoTitle);
        tvVideoTitle.setText(videoItem.getDetail().getTitle());

        itemView = this.itemView;
        AppCompatTextView lectureView = (AppCompatTextView) itemView.findViewById(AppIds.ViewIds.tvVideoLecture);
        lectureView.setText(videoItem.getDetail().getLecture());

        // The click reports the item from this bind, so rebinding replaces it.
        if (onItemClickListener != null) {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    onItemClickListener.onClick(videoItem);
                }
            });
        }
    }
}
