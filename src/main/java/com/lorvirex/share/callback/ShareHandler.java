/*
 * Abstract base with two handlers, one taking plain text and one taking a whole ShareContent
 * object.
 */
package com.lorvirex.share.callback;

import com.lorvirex.share.domain.ShareContent;

/**
 * 分享时回调的处理
 *
 */
public abstract class ShareHandler {
    public abstract void handleText(String text);

    public abstract void handleContent(ShareContent content);
}
