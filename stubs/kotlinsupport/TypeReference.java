// Stand-in for Kotlin's kotlin.jvm.internal.TypeReference as R8 left it: fields classifier, arguments, flags and the
// private asString(boolean), which the real class keeps from Java; no app path reaches it.
package kotlinsupport;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public class TypeReference implements KType {
    public KClass classifier;
    public List<KTypeProjection> arguments;
    public int flags;

    /** The type rendered as text; null here, so callers fall back to String.valueOf. */
    public String asString(boolean convertPrimitiveToWrapper) {
        return null;
    }

    @Override
    public KClassifier getClassifier() {
        return classifier;
    }

    @Override
    public List<KTypeProjection> getArguments() {
        return arguments;
    }

    @Override
    public boolean isMarkedNullable() {
        return (flags & 1) != 0;
    }

    @Override
    public List<Annotation> getAnnotations() {
        return Collections.emptyList();
    }
}
