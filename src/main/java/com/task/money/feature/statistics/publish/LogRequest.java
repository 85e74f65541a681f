/*
 * Holds log upload settings that are set only through the nested Builder, since LogRequest itself
 * has no setters. Each Builder setter stores one value and returns the builder so calls can chain.
 * build then copies every value into a new request, which exposes them through getters. Builder
 * defaults give a base URL, a path, a retry count of 10 and a timeout of 30 * 1000. Both flags
 * start false, and tags and callback start null.
 */
package com.task.money.feature.statistics.publish;

import java.util.Set;

public class LogRequest {

    private String url;
    private String path;
    private boolean logEnabled;
    private boolean uploadEnabled;
    private int retryCount;
    private int timeout;
    /**
     * Same Set instance that was handed to the builder; it stays null unless tags(...) was called.
     */
    private Set<String> tags;
    private LogCallback callback;

    public LogCallback getCallback() {
        return callback;
    }

    public Set<String> getTags() {
        return tags;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public boolean isUploadEnabled() {
        return uploadEnabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public static class Builder {
        private String url = "http://203.0.113.10:8009";
        private String path = "/api/app_log/addlogs";
        private boolean logEnabled;
        private boolean uploadEnabled;
        /**
         * Default retry count used when retryCount(...) is never called.
         */
        private int retryCount = 10;
        /**
         * 30 * 1000 evaluates to 30000, the default unless timeout(...) is called.
         */
        private int timeout = 30 * 1000;
        private Set<String> tags;
        private LogCallback callback;

        /**
         * Copies the builder's current values into a fresh request, so later setter calls on the
         * same builder leave requests already built unchanged. The tags set and the callback are
         * shared by reference, not copied.
         */
        public LogRequest build() {
            LogRequest request = new LogRequest();
            StringBuilder urlBuilder = new StringBuilder(url);
            urlBuilder.append(path);

            request.url = url;
            request.path = path;
            request.logEnabled = logEnabled;
            request.uploadEnabled = uploadEnabled;
            request.retryCount = retryCount;
            request.timeout = timeout;
            request.tags = tags;
            request.callback = callback;
            return request;
        }

        public Builder callback(LogCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder tags(Set<String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder uploadEnabled(boolean uploadEnabled) {
            this.uploadEnabled = uploadEnabled;
            return this;
        }

        public Builder logEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }
    }
}
