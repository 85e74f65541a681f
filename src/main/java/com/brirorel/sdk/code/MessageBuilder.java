package com.brirorel.sdk.code;

/**
 * Builds a log line: MessageBuilder.of("a").append(b).toString().
 */
public class MessageBuilder {

    private final StringBuilder builder;

    private MessageBuilder(String start) {
        builder = new StringBuilder(start);
    }

    public static MessageBuilder of(String start) {
        return new MessageBuilder(start);
    }

    public MessageBuilder append(Object value) {
        builder.append(value);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
