/*
 * Process-wide singleton that supplies one matching pair of converters. Its value source
 * hex-decodes text and then applies XorCipher.decrypt; its resolver applies XorCipher.encrypt and
 * then lower-case hex. The two run the same steps in reverse order, and both report the same name.
 */
package com.task.money.feature.channel.logic;

import com.task.money.feature.channel.logic.i.ChannelProvider;
import com.task.money.feature.channel.publish.ChannelValueSource;
import com.task.money.feature.channel.publish.ParamResolver;
import com.task.money.feature.channel.utils.HexUtil;
import com.task.money.feature.channel.utils.XorCipher;

public class PublishStrategyHolder implements ChannelProvider {
    /**
     * Volatile, together with the second null check inside the lock, ensures that concurrent first
     * calls create only one instance.
     */
    private static volatile PublishStrategyHolder instance;

    public static PublishStrategyHolder getInstance() {
        if (instance == null) {
            synchronized (PublishStrategyHolder.class) {
                if (instance == null) {
                    instance = new PublishStrategyHolder();
                }
            }
        }
        return instance;
    }

    private ChannelValueSource valueSource = new ChannelValueSource() {
        @Override
        public String resolveChannel(String channelInfo) {
            // Hex text is turned back into bytes before decryption, the reverse of the resolver's
            // last step.
            byte[] decode = HexUtil.hexToBytes(channelInfo);
            return XorCipher.decrypt(decode);
        }

        @Override
        public String getName() {
            return "ATV";
        }
    };

    private ParamResolver apkPublisher = new ParamResolver() {

        @Override
        public String resolve(String original) {
            // Encrypts first and hex-encodes last, so the result is plain lower-case hex text.
            return HexUtil.bytesToLowerHex(XorCipher.encrypt(original));
        }

        @Override
        public String getName() {
            return "ATV";
        }
    };

    @Override
    public ChannelValueSource getValueSource() {
        return valueSource;
    }

    @Override
    public ParamResolver getChannelInfo() {
        return apkPublisher;
    }
}
