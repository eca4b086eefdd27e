// Stand-in for DataFixerUpper's Function3..Function6: constructors with several fields.
package com.mojang.datafixers.util;

public interface Function3<A, B, C, R> {
    R apply(A a, B b, C c);
}
