/*
 * Enumerates three channel kinds, each pairing a string value with an integer weight. The all list
 * holds them in declaration order: Chat, Feed, ChatApi. Companion points to the shared EnumLookup
 * instance.
 */
package app.channel3;

import java.util.List;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public enum ChannelType {
    Chat("chat", 1000),
    Feed("feed", 900),
    ChatApi("chat_api", 900);

    @NotNull
    public static final EnumLookup Companion = EnumLookup.INSTANCE;

    @NotNull
    public static final List<ChannelType> all = ArraysKt.toList(values());

    @NotNull
    private final String value;

    private final int weight;

    private ChannelType(String value, int weight) {
        this.value = value;
        this.weight = weight;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    public final int getWeight() {
        return this.weight;
    }
}
