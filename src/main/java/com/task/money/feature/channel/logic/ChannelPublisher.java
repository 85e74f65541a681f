/*
 * Implements ChannelClient by reading, merging and rewriting key-value data stored for a file
 * path, with a version number choosing the format. Version 1 reads through ChannelParser and
 * writes "NMTP:" text joined with backticks and '='; version 2 reads through ChannelReader and
 * writes JSON through ChannelWriter. Each write follows the same order: read the current data,
 * overlay new values, serialize the whole map and write it back, so keys that are not touched
 * survive. postData and postDataAsync touch no file and only return a string that UrlUtils builds
 * from the channel and parameters.
 */
package com.task.money.feature.channel.logic;

import android.text.TextUtils;
import android.util.Log;

import com.task.money.feature.base.publish.log.PLogFacade;
import com.task.money.feature.channel.entity.InstallEntity;
import com.task.money.feature.channel.publish.ChannelClient;
import com.task.money.feature.channel.publish.ParamResolver;
import com.task.money.feature.channel.reader.ChannelParser;
import com.task.money.feature.channel.reader.ChannelReader;
import com.task.money.feature.channel.utils.UrlUtils;
import com.task.money.feature.channel.writer.ChannelWriter;
import com.task.money.feature.channel.writer.ParamWriter;

import java.util.LinkedHashMap;
import java.util.Map;

import io.github.prototypez.appjoint.AppJoint;
import io.github.prototypez.appjoint.core.ServiceProvider;

/**
 * The annotation lets AppJoint hand out this class when a ChannelClient is requested.
 */
@ServiceProvider
public class ChannelPublisher implements ChannelClient {

    /**
     * Copies each target entry into raw after passing its value through wrapWithPrefix; an empty
     * key, empty value or empty wrapped result is skipped, and raw keeps its other keys. A null
     * map on either side makes it a no-op.
     */
    private void mergeParams(Map<String, String> raw, Map<String, String> target, ParamResolver handler) {
        if(raw == null || target == null) {
            return;
        }
        for (Map.Entry<String, String> entry : target.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            String wrapValue = UrlUtils.wrapWithPrefix(entry.getValue(), handler);
            if (TextUtils.isEmpty(wrapValue)) {
                continue;
            }
            raw.put(entry.getKey(), wrapValue);
        }
    }

    /**
     * Parses the current version 1 params, drops key if present and rewrites the rest through
     * ChannelWriter. It returns true whenever parsing gave a map, even when key was absent, since
     * the rewrite happens either way.
     */
    private boolean removeParamV1(String data, String key) {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key)) {
            return false;
        }
        Map<String, String> params = AppJoint.service(ChannelParser.class).parseParams(data, false, null);
        if (params != null && params.containsKey(key)) {
            params.remove(key);
        }
        if (params != null) {
            // 96 is the backtick character, the same pair separator the other version 1 writers
            // pass as '`'.
            String newComment = UrlUtils.joinMap(params, "NMTP:", (char) 96, '=');
            AppJoint.service(ChannelWriter.class).write(data, newComment);
            return true;
        }
        return false;
    }

    /**
     * Unlike version 1, this rewrites and returns true only when key was present; a missing
     * reader, a null map or an absent key returns false with nothing written.
     */
    private boolean removeParamV2(String data, String key) {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key)) {
            return false;
        }
        ChannelReader reader = AppJoint.service(ChannelReader.class);
        if (reader == null) {
            return false;
        }
        Map<String, String> params = reader.readParams(data, false, null);
        if (params != null && params.containsKey(key)) {
            params.remove(key);
            String newComment = UrlUtils.toJsonString(params);
            AppJoint.service(ChannelWriter.class).write(data, newComment);
            return true;
        }
        return false;
    }

    /**
     * Existing text is parsed, and only the non-empty fields of installEntity overwrite it through
     * setData; with no old text, installEntity is written whole. Example: old pub=a, clickid=c
     * plus new subpub=b gives pub=a, subpub=b, clickid=c.
     */
    private void writeCommentV1(String data, InstallEntity installEntity) {
        //获取已存在的
        String oldComment = AppJoint.service(ChannelParser.class).readRawInfo(data);
        Log.i("InstallInfoManager", "writeZipComment old = " + oldComment);
        String newComment;
        if (!TextUtils.isEmpty(oldComment)) {
            InstallEntity oldEntity = InstallEntity.parseV1(oldComment);
            oldEntity.setData(installEntity.getPub(), installEntity.getSubpub(), installEntity.getClickid(), installEntity.getDeepid());
            newComment = oldEntity.toV1String();
        } else {
            newComment = installEntity.toV1String();
        }
        AppJoint.service(ParamWriter.class).write(data, newComment);
        PLogFacade.debug("ApkWriter", "writeZipComment new = " + newComment);
    }

    /**
     * Starts from the current params, or an empty ordered map, and overlays each non-empty entry
     * after wrapWithPrefix, the same rule as mergeParams. It then writes the whole map through
     * ParamWriter; null or empty params write nothing.
     */
    private void writeParamsV1(String data, Map<String, String> params, ParamResolver resolver) {
        if (params == null || params.isEmpty()) return;
        Map<String, String> currentParams = AppJoint.service(ChannelParser.class).parseParams(data, false, null);
        if(currentParams == null) {
            currentParams = new LinkedHashMap<>();
        }

        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            String wrapValue = UrlUtils.wrapWithPrefix(entry.getValue(), resolver);
            if (TextUtils.isEmpty(wrapValue)) {
                continue;
            }
            currentParams.put(entry.getKey(), wrapValue);
        }
        String newComment = UrlUtils.joinMap(currentParams, "NMTP:", '`', '=');
        AppJoint.service(ParamWriter.class).write(data, newComment);
    }

    /**
     * Same merge as writeCommentV1 but stored as JSON; a missing reader or writer skips the write
     * without any error.
     */
    private void writeCommentV2(String data, InstallEntity installEntity) {
        ChannelReader reader = AppJoint.service(ChannelReader.class);
        if(reader == null) {
            return;
        }
        //获取已存在的
        String oldComment = reader.readRawInfo(data);
        String newComment;
        if (!TextUtils.isEmpty(oldComment)) {
            InstallEntity oldEntity = InstallEntity.parseV2(oldComment);
            oldEntity.setData(installEntity.getPub(), installEntity.getSubpub(), installEntity.getClickid(), installEntity.getDeepid());
            newComment = oldEntity.toV2String();
        } else {
            newComment = installEntity.toV2String();
        }

        ChannelWriter writer = AppJoint.service(ChannelWriter.class);
        if (writer != null) {
            writer.write(data, newComment);
        }
    }

    /**
     * Returns early on empty params or a missing reader, and merges through mergeParams. It writes
     * only when a writer exists and the JSON is non-empty.
     */
    private void writeParamsV2(String data, Map<String, String> params, ParamResolver resolver) {
        if (params == null || params.isEmpty()) {
            return;
        }
        ChannelReader reader = AppJoint.service(ChannelReader.class);
        if(reader == null) {
            return;
        }
        Map<String, String> currentParams = reader.readParams(data, false, null);
        if(currentParams == null) {
            currentParams = new LinkedHashMap<>();
        }

        mergeParams(currentParams, params, resolver);

        String newComment = UrlUtils.toJsonString(currentParams);
        ChannelWriter writer = AppJoint.service(ChannelWriter.class);
        if (writer != null && !TextUtils.isEmpty(newComment)) {
            writer.write(data, newComment);
        }
    }

    /**
     * Any version other than 1 or 2 returns false and changes nothing.
     */
    @Override
    public boolean removeParam(int version, String apkPath, String key) {
        switch (version) {
            case 1:
                return removeParamV1(apkPath, key);
            case 2:
                return removeParamV2(apkPath, key);
            default:
                return false;
        }
    }

    /**
     * Any version other than 1 or 2 is ignored without error.
     */
    @Override
    public void recordInstall(int version, String publishFile, InstallEntity installEntity) {
        switch (version) {
            case 1:
                writeCommentV1(publishFile, installEntity);
                break;
            case 2:
                writeCommentV2(publishFile, installEntity);
                break;
        }
    }

    @Override
    public void sendEvent(int version, String publishFile, Map<String, String> params, boolean lowerCase, ParamResolver customParamHandler) {
        // With lowerCase false the resolver becomes null; with it true and none given, the
        // holder's default resolver is used.
        customParamHandler = PublishHelper.resolveParams(lowerCase, customParamHandler);

        switch (version) {
            case 1:
                writeParamsV1(publishFile, params, customParamHandler);
                break;
            case 2:
                writeParamsV2(publishFile, params, customParamHandler);
                break;
        }
    }

    @Override
    public String postData(String channel, Map<String, String> systemParams, boolean lowerCase, ParamResolver customParamHandler) {
        customParamHandler = PublishHelper.resolveParams(lowerCase, customParamHandler);
        // Uses the same resolver choice as sendEvent and hands it to appendQueryParams along with
        // channel and systemParams.
        return UrlUtils.appendQueryParams(channel, systemParams, customParamHandler);
    }

    @Override
    public String postDataAsync(String channel, Map<String, String> systemParams, boolean lowerCase, ParamResolver customParamHandler) {
        customParamHandler = PublishHelper.resolveParams(lowerCase, customParamHandler);
        // Same resolver choice as postData, but combined by mergeUrlParams instead of
        // appendQueryParams.
        return UrlUtils.mergeUrlParams(channel, systemParams, customParamHandler);
    }
}
