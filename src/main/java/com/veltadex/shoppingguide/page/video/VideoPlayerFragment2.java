/*
 * Plays a gallery entry's video with the player's controls. newInstance packs the entry into the
 * fragment's arguments, and onViewCreated builds the video URI from that entry. Playback starts
 * only when the fragment is the visible page. setUserVisibleHint later starts or pauses playback
 * as the hosting pager changes which page is shown.
 */
package com.veltadex.shoppingguide.page.video;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.utinity.UrlUtil;

import java.util.ArrayList;

/**
 * Plays a gallery entry's video, with the player's controls, while its page is the one shown.
 */
public class VideoPlayerFragment2 extends Fragment {

    private VideoView videoView;

    public static VideoPlayerFragment2 newInstance(LocalGoodsResourceBean bean, ArrayList<LocalGoodsResourceBean> resources, boolean clickable) {
        Bundle args = new Bundle();
        args.putParcelable(VideoPlayerCoverFragment.URL_KEY, bean);
        args.putParcelableArrayList("list", resources);
        args.putBoolean("clickble", clickable);
        VideoPlayerFragment2 fragment = new VideoPlayerFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_player, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocalGoodsResourceBean bean = getArguments().getParcelable(VideoPlayerCoverFragment.URL_KEY);
        videoView = view.findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(getContext()));
        // The entry's video url is first passed through UrlUtil.formatUrl, and the result is
        // parsed as the URI.
        videoView.setVideoURI(Uri.parse(UrlUtil.formatUrl(bean.getVideoUrl())));
        // The hint may arrive before the view exists. In that case setUserVisibleHint returned
        // early, so playback has to start here.
        if (getUserVisibleHint()) {
            videoView.start();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // videoView is null until onViewCreated, so a hint that arrives earlier changes nothing.
        if (videoView == null) {
            return;
        }
        if (isVisibleToUser) {
            videoView.start();
        } else {
            // Pause keeps the position, so making the page visible again resumes from where it
            // stopped.
            videoView.pause();
        }
    }
}
