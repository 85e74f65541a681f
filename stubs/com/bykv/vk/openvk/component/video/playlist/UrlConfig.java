package com.bykv.vk.openvk.component.video.playlist;

/**
 * Stand-in for the Pangle ad SDK's playlist setting (not served) that UrlRotator reads: the number
 * of rounds over its URLs. Unset, so the rotator's own default applies.
 */
public class UrlConfig {
    public static Integer maxRounds;
}
