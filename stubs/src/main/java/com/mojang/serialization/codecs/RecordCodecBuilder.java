// Stand-in for DataFixerUpper's RecordCodecBuilder: a record codec built from field codecs and
// their getters; instance.group(...).apply(instance, constructor) gives the built record.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;
import com.mojang.datafixers.util.Function7;
import com.mojang.datafixers.util.Function8;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    public RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <O> RecordCodecBuilder<O, O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        return new RecordCodecBuilder<>(Function.identity(), MapCodec.of((value, object) -> {
            for (RecordCodecBuilder field : fields) field.codec.encode(field.getter.apply(value), object);
        }, object -> {
            Object[] values = new Object[fields.size()];
            // Fields decode in group order, and the first that throws ends the decode;
            // DataFixerUpper's builder decodes every field and gathers all their errors.
            for (int i = 0; i < values.length; i++) values[i] = fields.get(i).codec.decode(object);
            return constructor.apply(values);
        }));
    }

    public static final class Instance<O> {
        /**
         * Groups stop at eight fields here; DataFixerUpper's Instance.group accepts up to sixteen.
         */
        public <F0> P1<O, F0> group(RecordCodecBuilder<O, F0> f0) {
            return new P1<>(List.of(f0));
        }

        public <F0, F1> P2<O, F0, F1> group(RecordCodecBuilder<O, F0> f0, RecordCodecBuilder<O, F1> f1) {
            return new P2<>(List.of(f0, f1));
        }

        public <F0, F1, F2> P3<O, F0, F1, F2> group(RecordCodecBuilder<O, F0> f0, RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P3<>(List.of(f0, f1, f2));
        }

        public <F0, F1, F2, F3> P4<O, F0, F1, F2, F3> group(RecordCodecBuilder<O, F0> f0, RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
            return new P4<>(List.of(f0, f1, f2, f3));
        }

        public <F0, F1, F2, F3, F4> P5<O, F0, F1, F2, F3, F4> group(RecordCodecBuilder<O, F0> f0, RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
            return new P5<>(List.of(f0, f1, f2, f3, f4));
        }

        public <F0, F1, F2, F3, F4, F5> P6<O, F0, F1, F2, F3, F4, F5> group(RecordCodecBuilder<O, F0> f0, RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5) {
            return new P6<>(List.of(f0, f1, f2, f3, f4, f5));
        }

        public <F0, F1, F2, F3, F4, F5, F6> P7<O, F0, F1, F2, F3, F4, F5, F6> group(RecordCodecBuilder<O, F0> f0, RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6) {
            return new P7<>(List.of(f0, f1, f2, f3, f4, f5, f6));
        }

        public <F0, F1, F2, F3, F4, F5, F6, F7> P8<O, F0, F1, F2, F3, F4, F5, F6, F7> group(RecordCodecBuilder<O, F0> f0, RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6, RecordCodecBuilder<O, F7> f7) {
            return new P8<>(List.of(f0, f1, f2, f3, f4, f5, f6, f7));
        }

    }

    @SuppressWarnings("unchecked")
    public record P1<O, F0>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F0, O> constructor) {
            return build(fields, v -> constructor.apply((F0) v[0]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P2<O, F0, F1>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F0, F1, O> constructor) {
            return build(fields, v -> constructor.apply((F0) v[0], (F1) v[1]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P3<O, F0, F1, F2>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F0, F1, F2, O> constructor) {
            return build(fields, v -> constructor.apply((F0) v[0], (F1) v[1], (F2) v[2]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P4<O, F0, F1, F2, F3>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<F0, F1, F2, F3, O> constructor) {
            return build(fields, v -> constructor.apply((F0) v[0], (F1) v[1], (F2) v[2], (F3) v[3]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P5<O, F0, F1, F2, F3, F4>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function5<F0, F1, F2, F3, F4, O> constructor) {
            return build(fields, v -> constructor.apply((F0) v[0], (F1) v[1], (F2) v[2], (F3) v[3], (F4) v[4]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P6<O, F0, F1, F2, F3, F4, F5>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function6<F0, F1, F2, F3, F4, F5, O> constructor) {
            return build(fields, v -> constructor.apply((F0) v[0], (F1) v[1], (F2) v[2], (F3) v[3], (F4) v[4], (F5) v[5]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P7<O, F0, F1, F2, F3, F4, F5, F6>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function7<F0, F1, F2, F3, F4, F5, F6, O> constructor) {
            return build(fields, v -> constructor.apply((F0) v[0], (F1) v[1], (F2) v[2], (F3) v[3], (F4) v[4], (F5) v[5], (F6) v[6]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P8<O, F0, F1, F2, F3, F4, F5, F6, F7>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function8<F0, F1, F2, F3, F4, F5, F6, F7, O> constructor) {
            return build(fields, v -> constructor.apply((F0) v[0], (F1) v[1], (F2) v[2], (F3) v[3], (F4) v[4], (F5) v[5], (F6) v[6], (F7) v[7]));
        }
    }

}
