package com.youdao.sdk.video;

/** Stand-in for the video ad SDK's loaded ad. */
public class VideoAd {
}
