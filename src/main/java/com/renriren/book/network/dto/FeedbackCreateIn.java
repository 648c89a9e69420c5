package com.renriren.book.network.dto;

/**
 * Body of a user feedback (api/feedback): the text a parent sends from the complaint screen.
 */
public class FeedbackCreateIn {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
