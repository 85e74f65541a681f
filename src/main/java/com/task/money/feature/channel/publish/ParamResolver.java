package com.task.money.feature.channel.publish;

/**
 * 参数解析器接口
 *
 * <p>用于 {@link ChannelClient} 的上报方法。
 */
public interface ParamResolver {

    /**
     * 参数键
     *
     * @return 参数键
     */
    String getName();

    /**
     * 对传入的值进行解析。
     *
     * @param value 原始值
     * @return 解析后的字符串
     */
    String resolve(String value);
}
