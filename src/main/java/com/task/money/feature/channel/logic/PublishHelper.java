/*
 * Picks the value sources and resolvers the publisher uses. getSources puts the holder's built-in
 * source first, then appends any sources from the host config's publisher list. resolveParams
 * decides which resolver, if any, values pass through before they are written.
 */
package com.task.money.feature.channel.logic;

import com.task.money.feature.base.publish.ImplFinder;
import com.task.money.feature.channel.host.ISPInstallConfig;
import com.task.money.feature.channel.publish.ChannelSourceList;
import com.task.money.feature.channel.publish.ChannelValueSource;
import com.task.money.feature.channel.publish.ParamResolver;

import java.util.ArrayList;
import java.util.List;

public class PublishHelper {

    /**
     * The result always has at least one element: the built-in source comes first, and a null
     * publisher list, or a null or empty list from get(), leaves it alone.
     */
    public static List<ChannelValueSource> getSources() {
        ChannelSourceList publisherList = ImplFinder.getImpl(ISPInstallConfig.class).getPublisherList();
        List<ChannelValueSource> sources = new ArrayList<>();
        sources.add(PublishStrategyHolder.getInstance().getValueSource());
        if (publisherList == null) {
            return sources;
        }
        List<ChannelValueSource> srcs = publisherList.get();
        if (srcs == null || srcs.isEmpty()) {
            return sources;
        }
        sources.addAll(srcs);
        return sources;
    }

    // null when disabled; otherwise the given resolver, or the default one if none is given
    public static ParamResolver resolveParams(boolean lowerCase, ParamResolver raw) {
        if(!lowerCase) {
            raw = null;
        } else if(raw == null) {
            // The default is the holder's resolver, the counterpart of the built-in source at the
            // head of getSources.
            raw = PublishStrategyHolder.getInstance().getChannelInfo();
        }

        return raw;
    }
}
