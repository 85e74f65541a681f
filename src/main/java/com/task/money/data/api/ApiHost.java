package com.task.money.data.api;

import com.task.money.utils.AppPrefs;

import org.jetbrains.annotations.NotNull;

import java.net.URI;

public enum ApiHost {
    /**
     * Every base URL ends with "/", which Retrofit requires before relative paths can be resolved
     * against it.
     */
    Money("http://test-api.service.example:8001/api/mnch/", "https://api.service.example/api/mnch/"),
    Upload("http://test-api.service.example:8001/api/nm-api/", "https://api.service.example/api/nm-api/"),
    Activation("http://test-api.service.example:8001/api/", "https://api.service.example/api/"),
    RemoteConfig("http://test-api.service.example:8001/api/", "https://api.service.example/api/"),
    Statistics("http://test-api.service.example:8001/", "https://l.service.example/");

    /**
     * Read once per constant when the enum initialises, so a later change to the preference leaves
     * getUrl unchanged until the process restarts.
     */
    private boolean useRelease = AppPrefs.INSTANCE.getProductChecked();
    @NotNull
    private final String testUrl;
    @NotNull
    private final String releaseUrl;

    ApiHost(String testUrl, String releaseUrl) {
        this.testUrl = testUrl;
        this.releaseUrl = releaseUrl;
    }

    /**
     * The system property "api.base.url" (a base URL ending in "/", e.g. the stand-in server's),
     * when set, takes the place of every host, and each keeps its own path under it.
     */
    @NotNull
    public String getUrl() {
        String base = System.getProperty("api.base.url");
        if (base != null) {
            return base + URI.create(releaseUrl).getPath().substring(1);
        }
        return useRelease ? releaseUrl : testUrl;
    }
}
