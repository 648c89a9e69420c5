package com.renriren.book.network.dto;

/**
 * Body of a user feedback (api/feedback); BookApiService.createFeedback takes it and no caller builds one.
 */
public class FeedbackCreateIn {
}
