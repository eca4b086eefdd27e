// Stand-in for DataFixerUpper's MapCodec: reads and writes fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Encodes into and decodes from a JsonObject only, where DataFixerUpper's MapCodec works with any
 * DynamicOps through a RecordBuilder and a MapLike; encode and decode here also give no
 * DataResult.
 */
public abstract class MapCodec<A> {
    public abstract void encode(A value, JsonObject object);

    public abstract A decode(JsonObject object);

    public static <A> MapCodec<A> of(BiConsumer<A, JsonObject> encoder, Function<JsonObject, A> decoder) {
        return new MapCodec<>() {
            public void encode(A value, JsonObject object) {
                encoder.accept(value, object);
            }

            public A decode(JsonObject object) {
                return decoder.apply(object);
            }
        };
    }

    public static <A> MapCodec<A> unit(A value) {
        return of((v, object) -> { }, object -> value);
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of((value, object) -> encode(from.apply(value), object), object -> to.apply(decode(object)));
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(getter, this);
    }

    public Codec<A> codec() {
        return Codec.of(value -> {
            JsonObject object = new JsonObject();
            encode(value, object);
            return object;
        }, json -> {
            if (!json.isJsonObject()) throw new IllegalArgumentException("Not an object: " + json);
            return decode(json.getAsJsonObject());
        });
    }

    public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return codec().parse(ops, input);
    }

    public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
        return codec().encodeStart(ops, value);
    }

    public JsonElement write(A value) {
        return codec().write(value);
    }
}
