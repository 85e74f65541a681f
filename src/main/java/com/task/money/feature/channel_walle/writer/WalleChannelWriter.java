/*
 * Writes a channel string into an APK's signing block through Walle's ChannelWriter.put, acting as
 * the ChannelWriter service.
 */
package com.task.money.feature.channel_walle.writer;

import android.text.TextUtils;

import com.meituan.android.walle.SignatureNotFoundException;
import com.task.money.feature.channel.writer.ChannelWriter;

import io.github.prototypez.appjoint.core.ServiceProvider;

import java.io.File;
import java.io.IOException;

/**
 * 写入器-美团
 */
@ServiceProvider
public class WalleChannelWriter implements ChannelWriter {

    @Override
    public void write(String path ,String channel){
        // An empty channel or path makes the call a no-op.
        if(TextUtils.isEmpty(channel)){
            return;
        }
        if(TextUtils.isEmpty(path)){
            return;
        }
        // IO and missing-signature failures are printed and swallowed, so the caller gets no
        // signal that the write failed.
        try {
            com.meituan.android.walle.ChannelWriter.put(new File(path), channel);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SignatureNotFoundException e) {
            e.printStackTrace();
        }
    }
}
