/*
 * Keeps the activation module's identity, version, install and referrer data, each value held in
 * memory and backed by ActivationPrefs. loadAll must run first: it copies settings into
 * preferences once, then initData fills the ids, version fields, install time and first-open time
 * and starts a GAID fetch. Many AppInfoProvider getters return fields other than their names say
 * (for example getVersionCode returns the stored install time and getModel the GAID), so check the
 * key each one reads. refreshChannel overwrites the stored referrer fields and sends a report when
 * the referrer client shows a new raw referrer.
 */
package com.task.money.feature.activation.data;

import android.text.TextUtils;

import com.task.money.feature.activation.publish.entity.DidEntity;
import com.task.money.feature.activation.utils.ContextUtils;
import com.task.money.feature.activation.utils.CountryUtils;
import com.task.money.feature.activation.utils.UuidUtils;
import com.task.money.feature.base.host.AppInfoProvider;
import com.task.money.feature.base.publish.ImplFinder;
import com.task.money.feature.channel.host.ISPInstallConfigHost;
import com.task.money.feature.channel.logic.ChannelService;
import com.task.money.feature.channel.logic.i.ReferrerInfo;
import com.task.money.feature.channel.utils.GaidFetchThread;
import com.task.money.feature.channel.utils.ReportHelper;
import com.task.money.feature.activation.logic.ActivationController;
import com.task.money.feature.activation.publish.config.ActivationSettings;
import com.task.money.library.base.log.LogFacade;
import com.task.money.library.base.utils.DeviceUtils;

import io.github.prototypez.appjoint.core.ServiceProvider;

/**
 * Registered as the AppInfoProvider service implementation that getInstance looks up.
 */
@ServiceProvider
public class ActivationDataReader implements AppInfoProvider {
    private String gaid;
    private String lastVersion;
    private String currentVersion;
    private String androidId;
    /**
     * First-open time in milliseconds; UNSET_LONG (-1) until read from preferences or initialized.
     */
    private long firstOpenTime = UNSET_LONG;
    /**
     * Set only by initVersions when the installed version name differs from the stored current
     * one; isDebug returns it and resetFlags clears it.
     */
    private boolean versionChanged;
    /**
     * True only when initVersions found no stored last version, that is, on the first run with
     * empty preferences.
     */
    private boolean firstLaunch;
    /**
     * Listener from the latest requestGaid call; a later call replaces it, so only the most recent
     * caller is told the fetch result.
     */
    private GaidFetchThread.GaidListener gaidCallback;
    /**
     * Memory copy of the generated or migrated id stored under KEY_SOFTWARE_ID.
     */
    private String softwareId;
    private static final String TAG = "ActivationDataReader";
    private static final String KEY_MIGRATE_FLAG = "migrate_flag";

    /**
     * These strings name stored preference entries, so changing one makes earlier saved values
     * unreachable.
     */
    private static final String KEY_SOFTWARE_ID = "sid";
    private static final String KEY_IP_COUNTRY = "ipcountry";
    private static final String KEY_DEVICE_ID = "did";
    private static final String KEY_NETWORK_TYPE = "abslot";
    private static final String KEY_ANDROID_ID = "aid";
    private static final String KEY_GAID = "gaid";
    private static final String KEY_REF_SOURCE = "cha";
    private static final String KEY_REF_INFO = "instinfo";
    private static final String KEY_REF_SUB = "sub";
    private static final String KEY_INSTALL_TIME = "insttime";
    private static final String KEY_FIRST_OPEN = "fstopen";
    private static final String KEY_DID_GEN_TIME = "did_gen_time";
    private static final String KEY_WHO = "who";

    /**
     * Casts whatever AppInfoProvider ImplFinder returns; a different registered implementation
     * would throw ClassCastException here.
     */
    public static ActivationDataReader getInstance() {
        return (ActivationDataReader) ImplFinder.getImpl(AppInfoProvider.class);
    }

    public static String intToString(int i) {
        return String.valueOf(i);
    }

    /**
     * Order matters: initVersions sets versionChanged and initInstallTime writes the install time,
     * and initFirstOpenTime reads both.
     */
    private void initData() {

        initSoftwareId();
        initVersions();
        initInstallTime();
        initFirstOpenTime();
        fetchGaid();
    }

    /**
     * getInstallTime reads the stored first-open time, so a positive result means this is not the
     * first run.
     */
    private void initFirstOpenTime() {
        firstOpenTime = getInstallTime();

        if (firstOpenTime > 0) {
            // On upgrade the first-open time restarts at now, so it measures time since the
            // current version was first opened.
            if (versionChanged) {
                //version changed, reset this
                firstOpenTime = System.currentTimeMillis();
                ActivationPrefs.putLong(KEY_FIRST_OPEN, firstOpenTime);
            }

            //just return here because we have got the first open time
            return;
        }

        //no first open time recorded, init it with the install time
        long insttime = getVersionCode();
        if (insttime <= 0) {
            insttime = System.currentTimeMillis();
        }
        firstOpenTime = insttime;

        ActivationPrefs.putLong(KEY_FIRST_OPEN, insttime);
    }

    /**
     * Result is only persisted via setGaid, which ignores an empty value; no caller is notified,
     * unlike requestGaid.
     */
    private void fetchGaid() {
        GaidFetchThread thread = new GaidFetchThread();
        thread.setListener(new GaidFetchThread.GaidListener() {
            @Override
            public void onResult(String result) {
                setGaid(result);
            }

            @Override
            public void onStart() {

            }
        });
        thread.start();
    }

    /**
     * Keeps an existing positive install time (for example one migrated from settings) and only
     * records the current time when none is stored.
     */
    private void initInstallTime() {
        long insttime = getVersionCode();
        LogFacade.logInfoTagged(TAG, "initInstallTime pre: " + insttime);

        if (insttime > 0) {
            return;
        }

        insttime = System.currentTimeMillis();
        LogFacade.logInfoTagged(TAG, "initInstallTime post: " + insttime);

        ActivationPrefs.putLong(KEY_INSTALL_TIME, insttime);
    }

    /**
     * Example: stored current "1.0" and installed "1.1" give last "1.0", current "1.1" and
     * versionChanged true; equal names change nothing.
     */
    private void initVersions() {
        lastVersion = getAppId();
        currentVersion = getCurrentVersion();

        String installedVersion = DeviceUtils.getVersionName(ContextUtils.getContext());

        // An empty stored last version means a fresh install, so both stored names are set to the
        // installed one and versionChanged stays false.
        if (TextUtils.isEmpty(lastVersion)) {
            //no version recorded
            firstLaunch = true;
            lastVersion = installedVersion;

            ActivationPrefs.putString(KEY_LAST_VERSION, installedVersion);
            ActivationPrefs.putString(KEY_CURRENT_VERSION, installedVersion);
        } else {
            if (!installedVersion.equals(currentVersion)) {
                lastVersion = currentVersion;
                currentVersion = installedVersion;

                ActivationPrefs.putString(KEY_LAST_VERSION, lastVersion);
                ActivationPrefs.putString(KEY_CURRENT_VERSION, currentVersion);

                versionChanged = true;
            }
        }
    }

    /**
     * Called for its side effect: getDeviceId generates and persists an id if none exists.
     */
    private void initSoftwareId() {
        getDeviceId();
    }

    /**
     * migrate util earlier latest version's config data...
     */
    private void migrateOldData() {
        // Runs before initData in loadAll so migrated ids, versions and install time are already
        // stored when the init steps read them.
        LogFacade.logInfoTagged(TAG, "migrateOldData: start");

        ActivationSettings settings = ActivationController.getInstance().getConfig().getSettings();

        // No flag is written here, so migration is retried on the next loadAll.
        if (settings == null) {
            return;
        }

        // The flag makes the copy happen once; it is only set after all values below are written.
        boolean migrated = ActivationPrefs.getBoolean(KEY_MIGRATE_FLAG, false);

        if (migrated) {
            return;
        }

        LogFacade.logInfoTagged(TAG, "migrateOldData: migrate pre");

        // Each setter skips empty or non-positive values, except setChannel, which stores
        // "UNKNOWN" for an empty value.
        setSoftwareId(settings.getLogUrl());
        setAndroidId(settings.getDidUrl());
        setGaid(settings.getUploadUrl());

        setLastVersionName(settings.getReportUrl());
        setCurrentVersionName(settings.getSigninUrl());
        setInstallTime(settings.getReadTimeout());
        setIpCountry(settings.getVersionUrl());
        setChannel(settings.getStatusUrl());
        setSubChannel(settings.getApiUrl());
        setInstallInfo(settings.getConfigUrl());

        // Arguments follow the DidEntity order used by getDidEntity: id, generation time, abslot,
        // install time.
        if (!TextUtils.isEmpty(settings.getDid())) {
            setDidEntity(new DidEntity(settings.getDid(),
                    settings.getConnectTimeout(), settings.getInstallUrl(),
                    settings.getReadTimeout()));
        }

        ActivationPrefs.putBoolean(KEY_MIGRATE_FLAG, true);

        LogFacade.logInfoTagged(TAG, "migrateOldData: migrate post");
    }

    /**
     * Unlike the other referrer setters, an empty channel is still written, as "UNKNOWN", so a
     * later getChannel sees a non-empty value.
     */
    private void setChannel(String channel) {
        LogFacade.logInfoTagged(TAG, "setChannel: " + channel);

        if (TextUtils.isEmpty(channel)) {
            channel = "UNKNOWN";
        }

        ActivationPrefs.putString(KEY_REF_SOURCE, channel);
    }

    /**
     * Empty values are skipped, so the previous stored referrer stays.
     */
    private void setInstallInfo(String url) {
        LogFacade.logInfoTagged(TAG, "setInstallInfo: " + url);

        if (TextUtils.isEmpty(url)) {
            return;
        }

        ActivationPrefs.putString(KEY_REF_INFO, url);
    }

    private void setSubChannel(String apiUrl) {
        LogFacade.logInfoTagged(TAG, "setSubChannel: " + apiUrl);

        if (TextUtils.isEmpty(apiUrl)) {
            return;
        }

        ActivationPrefs.putString(KEY_REF_SUB, apiUrl);
    }

    /**
     * These three helpers fall back to "UNKNOWN" when the client or its field is null or empty.
     */
    private String getChannelName(ReferrerInfo clientInfo) {

        String channle = "UNKNOWN";
        if (clientInfo != null) {
            String source = clientInfo.getSource();
            if (!TextUtils.isEmpty(source)) {
                channle = source;
            }
        }

        return channle;
    }

    private String getChannelInstallInfo(ReferrerInfo clientInfo) {
        String installInfo = "UNKNOWN";
        if (clientInfo != null) {
            String info = clientInfo.getRawReferrer();
            if (!TextUtils.isEmpty(info)) {
                installInfo = info;
            }
        }

        return installInfo;
    }

    private String getChannelSubName(ReferrerInfo clientInfo) {

        String subChannel = "UNKNOWN";
        if (clientInfo != null) {
            String campaign = clientInfo.getCampaign();
            if (!TextUtils.isEmpty(campaign)) {
                subChannel = campaign;
            }
        }

        return subChannel;
    }

    /**
     * Returns "" without a client; otherwise the client's value, which getMetaData checks with
     * TextUtils.isEmpty.
     */
    private String getChannelExtra(ReferrerInfo clientInfo, String key) {
        if (clientInfo != null) {
            return clientInfo.get(key);
        }
        return "";
    }

    /**
     * get channel
     *
     * @return referrer source, the host channel as fallback, or "DEFAULT" if not set
     */
    @Override
    public synchronized String getChannel() {

        // Example: stored "UNKNOWN" is replaced by the host app key only when isNetworkCheck is
        // true; with an empty stored value and empty app key the result is "DEFAULT".
        String source = ActivationPrefs.getString(KEY_REF_SOURCE, "");

        boolean fallbackEnabled = ISPInstallConfigHost.getConfig().isNetworkCheck();
        if (TextUtils.isEmpty(source) || (fallbackEnabled && "UNKNOWN".equals(source))) {
            String hostChannel = ISPInstallConfigHost.getConfig().getAppKey();
            if (!TextUtils.isEmpty(hostChannel)) {
                //host module exist, use fallback channel
                source = hostChannel;
            }
        }

        if (TextUtils.isEmpty(source)) {
            source = "DEFAULT";
        }

        return source;
    }

    /**
     * Returns the install time in milliseconds from KEY_INSTALL_TIME, or UNSET_LONG when none is
     * stored.
     */
    @Override
    public long getVersionCode() {
        return ActivationPrefs.getLong(KEY_INSTALL_TIME, UNSET_LONG);
    }

    @Override
    public boolean isDebug() {

        //just return whether version changed here
        return versionChanged;
    }

    /**
     * Returns the Android ID, trying the field, then preferences, then the device; the device
     * value is persisted even if empty, so it is re-read next time.
     */
    @Override
    public String getVersionName() {
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }

        androidId = ActivationPrefs.getString(KEY_ANDROID_ID, "");
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }

        androidId = DeviceUtils.getAndroidId(ContextUtils.getContext());
        ActivationPrefs.putString(KEY_ANDROID_ID, androidId);
        return androidId;
    }

    /**
     * Returns the stored device-id generation time, or UNSET_LONG.
     */
    @Override
    public long getBuildTime() {
        return ActivationPrefs.getLong(KEY_DID_GEN_TIME, UNSET_LONG);
    }

    /**
     * value for the key from the referrer info, else from the stored preferences
     */
    @Override
    public String getMetaData(String key) {

        if (TextUtils.isEmpty(key)) {
            return "";
        }

        // The live referrer client takes precedence over anything stored under the same key.
        String info = getChannelExtra(getChannelInfo(), key);

        if (!TextUtils.isEmpty(info)) {
            return info;
        }

        if (!ActivationPrefs.hasKey(key)) {
            return "";
        }

        // Tries string, then int, then long, stopping at the first non-empty result; -1 is the
        // "absent" sentinel for int and long, and the last resort is the boolean rendered as
        // "true" or "false".
        String str = ActivationPrefs.getString(key, "");
        if (TextUtils.isEmpty(str)) {
            int intInfo = ActivationPrefs.getInt(key, UNSET_INT);
            if (intInfo != UNSET_INT) {
                str = String.valueOf(intInfo);
            }
        }

        if (TextUtils.isEmpty(str)) {
            long longInfo = ActivationPrefs.getLong(key, UNSET_LONG);
            if (longInfo != UNSET_LONG) {
                str = String.valueOf(longInfo);
            }
        }

        if (TextUtils.isEmpty(str)) {
            str = String.valueOf(ActivationPrefs.getBoolean(key, false));
        }

        return str;
    }

    private ReferrerInfo getChannelInfo() {
        return ChannelService.getInstance().getClient();
    }

    /**
     * get the first open time of the app
     *
     * @return time
     */
    @Override
    public long getInstallTime() {
        // The field is cached only when positive; otherwise each call re-reads preferences and may
        // return UNSET_LONG.
        if (firstOpenTime > 0) {
            return firstOpenTime;
        }

        firstOpenTime = ActivationPrefs.getLong(KEY_FIRST_OPEN, UNSET_LONG);

        return firstOpenTime;
    }

    /**
     * is first launch
     */
    @Override
    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    /**
     * Synchronized so two first callers cannot each generate and store a different UUID; once
     * stored the id is reused across launches.
     */
    @Override
    public synchronized String getDeviceId() {
        if (!TextUtils.isEmpty(softwareId)) {
            return softwareId;
        }

        softwareId = ActivationPrefs.getString(KEY_SOFTWARE_ID, "");
        if (!TextUtils.isEmpty(softwareId)) {
            return softwareId;
        }

        softwareId = UuidUtils.generate();
        ActivationPrefs.putString(KEY_SOFTWARE_ID, softwareId);
        return softwareId;
    }

    /**
     * stored install referrer info
     */
    @Override
    public synchronized String getOsVersion() {
        return ActivationPrefs.getString(KEY_REF_INFO, "UNKNOWN");
    }

    /**
     * cached gaid
     */
    @Override
    public synchronized String getModel() {
        // The field cache is used only when non-empty, so an empty result triggers a preferences
        // read on every call.
        if (!TextUtils.isEmpty(gaid)) {
            return gaid;
        }

        gaid = ActivationPrefs.getString(KEY_GAID, "");

        return gaid;
    }

    /**
     * stored device id
     */
    @Override
    public String getBrand() {
        return ActivationPrefs.getString(KEY_DEVICE_ID, "");
    }

    /**
     * stored ip country
     */
    @Override
    public String getLanguage() {
        return ActivationPrefs.getString(KEY_IP_COUNTRY, "");
    }

    @Override
    public String getCountry() {
        // CountryUtils keeps the first non-empty result for the process.
        return CountryUtils.getCountry(ContextUtils.getContext());

    }

    /**
     * stored abslot
     */
    @Override
    public String getNetworkType() {
        return ActivationPrefs.getString(KEY_NETWORK_TYPE, "");
    }

    /**
     * stored sub channel
     */
    @Override
    public synchronized String getScreenSize() {
        return ActivationPrefs.getString(KEY_REF_SUB, "UNKNOWN");
    }

    /**
     * last version name
     */
    @Override
    public String getAppId() {
        // Returns the previous version name, cached after the first non-empty read.
        if (!TextUtils.isEmpty(lastVersion)) {
            return lastVersion;
        }

        lastVersion = ActivationPrefs.getString(KEY_LAST_VERSION, "");
        return lastVersion;
    }

    /**
     * Clears the per-launch flags read by isDebug and isFirstLaunch; initData does not clear them
     * again.
     */
    public void resetFlags() {
        versionChanged = false;
        firstLaunch = false;
    }

    /**
     * Returns false without writing anything when there is no client, when the raw referrer
     * matches the stored one, or when it is empty (reported as "UNKNOWN").
     */
    public synchronized boolean refreshChannel(String from) {
        ReferrerInfo clientInfo = getChannelInfo();

        if (clientInfo == null) {
            return false;
        }

        String currentRawReferrer = ActivationPrefs.getString(KEY_REF_INFO, "");
        String rawReferrer = getChannelInstallInfo(clientInfo);
        if (currentRawReferrer.equals(rawReferrer) || "UNKNOWN".equals(rawReferrer)) {
            return false;
        }

        // Old channel and who are read before the setters below overwrite them, so the report can
        // compare old and new values.
        String oldChannel = getChannel();
        String oldWho = "" + getWho();

        setInstallInfo(rawReferrer);
        setChannel(getChannelName(clientInfo));
        setSubChannel(getChannelSubName(clientInfo));
        // setWho ignores codes <= 0, so the stored who may stay unchanged while the report still
        // sends the raw code.
        setWho(clientInfo.getCode());

        String channel = clientInfo.getSource();
        String subChannel = clientInfo.getCampaign();
        String who = String.valueOf(clientInfo.getCode());

        ReportHelper.reportEvent("refresh_channel",
                "from", from,
                "channel", channel,
                "sub_channel", subChannel,
                "who", who,
                "old_channel", oldChannel,
                "old_who", oldWho,
                "install_channel", getInstallChannel(),
                "install_who", String.valueOf(getInstallWho())
        );

        return true;
    }

    public String getCurrentVersion() {
        if (!TextUtils.isEmpty(currentVersion)) {
            return currentVersion;
        }

        currentVersion = ActivationPrefs.getString(KEY_CURRENT_VERSION, "");
        return currentVersion;
    }

    /**
     * Returns null when no device id is stored; missing generation and install times default to 0
     * here, not UNSET_LONG.
     */
    public DidEntity getDidEntity() {
        String did = ActivationPrefs.getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(did)) {
            return null;
        }

        long didGenTime = ActivationPrefs.getLong(KEY_DID_GEN_TIME, 0);
        long installTime = ActivationPrefs.getLong(KEY_INSTALL_TIME, 0);
        String abslot = ActivationPrefs.getString(KEY_NETWORK_TYPE, "");

        return new DidEntity(did, didGenTime, abslot, installTime);
    }

    /**
     * Written only through setInstallChannel and setInstallWho; both read methods return "" or 0
     * when unset.
     */
    public String getInstallChannel() {
        return ActivationPrefs.getString(KEY_INSTALL_CHANNEL, "");
    }

    public int getInstallWho() {
        return ActivationPrefs.getInt(KEY_INSTALL_WHO, 0);
    }

    public int getWho() {
        return ActivationPrefs.getInt(KEY_WHO, 0);
    }

    /**
     * Entry point that must run before the cached getters give meaningful values; migration goes
     * first so init steps see migrated data.
     */
    public void loadAll() {
        migrateOldData();
        initData();
    }

    /**
     * Empty values are skipped, so a stored Android ID cannot be cleared through this method.
     */
    public void setAndroidId(String androidId) {
        LogFacade.logInfoTagged(TAG, "setAndroidId: " + androidId);

        if (TextUtils.isEmpty(androidId)) {
            return;
        }

        this.androidId = androidId;
        ActivationPrefs.putString(KEY_ANDROID_ID, androidId);
    }

    public void setCurrentVersionName(String currentVersionName) {
        LogFacade.logInfoTagged(TAG, "setCurrentVersionName: " + currentVersionName);

        if (TextUtils.isEmpty(currentVersionName)) {
            return;
        }

        currentVersion = currentVersionName;
        ActivationPrefs.putString(KEY_CURRENT_VERSION, currentVersionName);
    }

    /**
     * Writes only fields that are non-empty or positive and differ from the stored value, so
     * existing values are never cleared by an empty entity.
     */
    public void setDidEntity(DidEntity didEntity) {
        if (didEntity == null) {
            return;
        }

        LogFacade.logInfoTagged(TAG, "setDidEntity: did: %s, abslot: %s, genTime: %d",
                didEntity.getDid(), didEntity.getAbslot(), didEntity.getGenTime());

        String old = getBrand();
        if (!TextUtils.isEmpty(didEntity.getDid()) && !didEntity.getDid().equals(old)) {
            ActivationPrefs.putString(KEY_DEVICE_ID, didEntity.getDid());
        }

        old = getNetworkType();
        if (!TextUtils.isEmpty(didEntity.getAbslot()) && !didEntity.getAbslot().equals(old)) {
            ActivationPrefs.putString(KEY_NETWORK_TYPE, didEntity.getAbslot());
        }

        long oldLongValue = getBuildTime();
        if (didEntity.getGenTime() > 0 && oldLongValue != didEntity.getGenTime()) {
            ActivationPrefs.putLong(KEY_DID_GEN_TIME, didEntity.getGenTime());
        }

        oldLongValue = getVersionCode();
        if (didEntity.getInstallTime() > 0 && oldLongValue != didEntity.getInstallTime()) {
            ActivationPrefs.putLong(KEY_INSTALL_TIME, didEntity.getInstallTime());
        }
    }

    /**
     * Synchronized with getModel so the field and preferences are updated together; empty results
     * from a failed fetch are ignored.
     */
    public synchronized void setGaid(String gaid) {
        LogFacade.logInfoTagged(TAG, "setGaid: " + gaid);

        if (TextUtils.isEmpty(gaid)) {
            return;
        }

        this.gaid = gaid;
        ActivationPrefs.putString(KEY_GAID, gaid);
    }

    /**
     * Unlike most setters there is no empty or null check; the value is written as given.
     */
    public void setInstallChannel(String installChannel) {
        ActivationPrefs.putString(KEY_INSTALL_CHANNEL, installChannel);
    }

    public void setInstallTime(long installTime) {
        LogFacade.logInfoTagged(TAG, "setInstallTime: " + installTime);

        if (installTime <= 0) {
            return;
        }

        ActivationPrefs.putLong(KEY_INSTALL_TIME, installTime);
    }

    public void setInstallWho(int who) {
        ActivationPrefs.putInt(KEY_INSTALL_WHO, who);
    }

    public void setIpCountry(String ipCountry) {
        LogFacade.logInfoTagged(TAG, "setIpCountry: " + ipCountry);
        if (TextUtils.isEmpty(ipCountry)) {
            return;
        }

        ActivationPrefs.putString(KEY_IP_COUNTRY, ipCountry);
    }

    public void setLastVersionName(String currentVersionName) {
        LogFacade.logInfoTagged(TAG, "setLastVersionName: " + currentVersionName);
        if (TextUtils.isEmpty(currentVersionName)) {
            return;
        }

        lastVersion = currentVersionName;
        ActivationPrefs.putString(KEY_LAST_VERSION, currentVersionName);
    }

    public void setSoftwareId(String softwareId) {
        LogFacade.logInfoTagged(TAG, "setSoftwareId: " + softwareId);
        if (TextUtils.isEmpty(softwareId)) {
            return;
        }

        this.softwareId = softwareId;
        ActivationPrefs.putString(KEY_SOFTWARE_ID, softwareId);
    }

    /**
     * Only positive codes are stored; getWho returns 0 when nothing was stored.
     */
    public void setWho(int who) {
        LogFacade.logInfoTagged(TAG, "setWho: " + who);

        if (who <= 0) {
            return;
        }

        ActivationPrefs.putInt(KEY_WHO, who);
    }

    /**
     * A cached non-empty GAID is delivered synchronously on the caller's thread, so listener must
     * be non-null in that case; otherwise a fetch thread is started that reports through
     * gaidListener.
     */
    public void requestGaid(GaidFetchThread.GaidListener listener) {
        gaid = getModel();
        gaidCallback = listener;

        if (TextUtils.isEmpty(gaid)) {
            GaidFetchThread thread = new GaidFetchThread();
            thread.setListener(gaidListener);
            thread.start();
        } else {
            listener.onResult(gaid);
        }
    }

    /**
     * Persists each result, then forwards start and result events to whichever callback the latest
     * requestGaid set.
     */
    private final GaidFetchThread.GaidListener gaidListener = new GaidFetchThread.GaidListener() {
        @Override
        public void onResult(String result) {
            setGaid(result);

            if (gaidCallback != null) {
                gaidCallback.onResult(result);
            }
        }

        @Override
        public void onStart() {
            if (gaidCallback != null) {
                gaidCallback.onStart();
            }
        }
    };

    /**
     * Sentinel -1 meaning "no value stored"; the int, long and time checks above compare against
     * these.
     */
    public static long UNSET_LONG = -1;

    public static int UNSET_INT = -1;


    private static final String KEY_LAST_VERSION = "lastver";

    private static final String KEY_INSTALL_CHANNEL = "install_channel";
    private static final String KEY_INSTALL_WHO = "install_who";
    private static final String KEY_CURRENT_VERSION = "curver";
}
