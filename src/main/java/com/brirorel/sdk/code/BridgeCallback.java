package com.brirorel.sdk.code;

/**
 * What the page asks of the screen that shows it (WebActivity or WebFragment), through the bridge.
 */
public interface BridgeCallback {

    void onClose();

    void onCloseVisible();

    void onLoaded();

    void onUserInteraction(String value);

    void onPageError(String value);

    void onError(String description);

    void onGrant(String json);
}
