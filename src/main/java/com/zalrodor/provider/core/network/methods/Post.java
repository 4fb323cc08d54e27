/*
 * Builds a POST request: it takes the request RequestBuilder builds for the URL, with its headers,
 * copies it, and attaches the body string as application/json in UTF-8.
 */
package com.zalrodor.provider.core.network.methods;

import app.network.request2.RequestBuilder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST of a JSON body, with the builder's headers.
 */
public final class Post extends RequestBuilder {
    public final String body;

    public Post(String url, String body) {
        super(url);
        this.body = body;
    }

    @Override
    public Request build() {
        return super.build().newBuilder()
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
                .build();
    }
}
