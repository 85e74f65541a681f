/*
 * Marks a Runnable as a url task without adding methods.
 */
package com.bykv.vk.openvk.component.video.playlist;

public interface UrlTask extends Runnable {
}
