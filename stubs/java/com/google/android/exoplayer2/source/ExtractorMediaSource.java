// Stand-in for ExoPlayer's source.ExtractorMediaSource (removed in ExoPlayer 2.14, the served
// version): its Factory hands each Uri on to ProgressiveMediaSource, which took its place.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource {
    private ExtractorMediaSource() {
    }

    public static final class Factory {
        private final ProgressiveMediaSource.Factory progressive;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.progressive = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        public MediaSource createMediaSource(Uri uri) {
            return progressive.createMediaSource(MediaItem.fromUri(uri));
        }
    }
}
