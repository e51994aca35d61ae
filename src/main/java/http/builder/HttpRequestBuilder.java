/*
 * Gathers the pieces of one POST in insertion-ordered maps and a file list, then hands them to
 * HttpRequest, which turns them into a form or multipart body when it is sent. Every setter
 * returns the builder so calls chain. build() passes these same collections rather than copies, so
 * anything added afterwards still shows up in the request once it is built and sent.
 */
package http.builder;

import http.request.HttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects a POST form: url, tag, headers, fields and files. build() gives the request to send.
 */
public class HttpRequestBuilder {
    private String url;
    private Object tag;
    /**
     * LinkedHashMap sends fields in the order they were first added; putting an existing key again
     * keeps its place but takes the new value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<FileInput> files = new ArrayList<>();

    public HttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public HttpRequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * A null map is ignored; entries merge with earlier ones, and a repeated key takes the later
     * value.
     */
    public HttpRequestBuilder params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public HttpRequestBuilder headers(Map<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return this;
    }

    public HttpRequestBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * Same as addParam.
     */
    public HttpRequestBuilder addParams(String key, String value) {
        return addParam(key, value);
    }

    /** name is the form field, fileName the name sent for the file, file the bytes sent. */
    public HttpRequestBuilder addFile(String name, String fileName, File file) {
        files.add(new FileInput(name, fileName, file));
        return this;
    }

    /**
     * The url is not checked here; a missing or malformed one only fails when HttpRequest builds
     * the okhttp Request.
     */
    public HttpRequest build() {
        return new HttpRequest(url, tag, params, headers, files);
    }

    /**
     * One file part of a multipart form.
     */
    public static class FileInput {
        public final String key;
        public final String filename;
        public final File file;

        public FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
