/*
 * HTTP verbs passed to HttpUtility; every call in DataRequest uses Post.
 */
package com.rallemex.analyzer_tv.http;

public enum HttpMethod {
    Post,
    Get,
}
