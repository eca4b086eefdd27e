// Stand-in for DataFixerUpper's Codec: JSON-backed; write and read throw on bad input, and
// encodeStart and parse turn that into a DataResult.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    JsonElement write(A value);

    A read(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> writer, Function<JsonElement, A> reader) {
        return new Codec<>() {
            public JsonElement write(A value) {
                return writer.apply(value);
            }

            public A read(JsonElement json) {
                if (json == null || json.isJsonNull()) throw new IllegalArgumentException("No value");
                return reader.apply(json);
            }
        };
    }

    Codec<Integer> INT = of(JsonPrimitive::new, json -> {
        if (!json.isJsonPrimitive() || !json.getAsJsonPrimitive().isNumber()) throw new IllegalArgumentException("Not a number: " + json);
        return json.getAsInt();
    });
    Codec<Float> FLOAT = of(JsonPrimitive::new, JsonElement::getAsFloat);
    Codec<Boolean> BOOL = of(JsonPrimitive::new, JsonElement::getAsBoolean);
    Codec<String> STRING = of(JsonPrimitive::new, json -> {
        if (!json.isJsonPrimitive() || !json.getAsJsonPrimitive().isString()) throw new IllegalArgumentException("Not a string: " + json);
        return json.getAsString();
    });

    @SuppressWarnings("unchecked")
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
        try {
            return DataResult.success((T) write(value));
        } catch (RuntimeException e) {
            return DataResult.error(e::toString);
        }
    }

    /**
     * Input is cast to JsonElement whatever the ops are; DataFixerUpper's parse reads through the
     * given DynamicOps.
     */
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        try {
            return DataResult.success(read((JsonElement) input));
        } catch (RuntimeException e) {
            return DataResult.error(e::toString);
        }
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(value -> write(from.apply(value)), json -> to.apply(read(json)));
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        return of(value -> write(from.apply(value).getOrThrow(IllegalArgumentException::new)), json -> to.apply(read(json)).getOrThrow(IllegalArgumentException::new));
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray array = new JsonArray();
            list.forEach(value -> array.add(write(value)));
            return array;
        }, json -> {
            List<A> list = new ArrayList<>();
            json.getAsJsonArray().forEach(element -> list.add(read(element)));
            return list;
        });
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of(
                (value, object) -> object.add(name, write(value)),
                object -> {
                    if (!object.has(name)) throw new IllegalArgumentException("No key " + name + " in " + object);
                    return read(object.get(name));
                });
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of(
                (value, object) -> value.ifPresent(present -> object.add(name, write(present))),
                object -> object.has(name) ? Optional.of(read(object.get(name))) : Optional.empty());
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        // Always writes the field, even when it equals the default; DataFixerUpper's version
        // leaves a default value out when encoding.
        return optionalFieldOf(name).xmap(value -> value.orElse(defaultValue), Optional::of);
    }

    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
        return of(either -> either.map(first::write, second::write), json -> {
            try {
                return Either.left(first.read(json));
            } catch (RuntimeException e) {
                return Either.right(second.read(json));
            }
        });
    }
}
