package com.lorvirex.share.domain;

/**
 * What is shared: title, text, link, and an image given by URL or by local file path.
 */
public class ShareContent {

    private String title;
    private String text;
    private String url;
    private String imageUrl;
    private String imagePath;

    public ShareContent(String title, String text, String url, String imageUrl, String imagePath) {
        this.title = title;
        this.text = text;
        this.url = url;
        this.imageUrl = imageUrl;
        this.imagePath = imagePath;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }
}
