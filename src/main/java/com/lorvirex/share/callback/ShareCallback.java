/*
 * Abstract base declaring one method that takes a single string, implemented by subclasses.
 */
package com.lorvirex.share.callback;

/**
 * 可以通过设置该类的回调函数得到分享完成的结果。
 *
 */
public abstract class ShareCallback {
    public abstract void onResult(String share_media);
}
