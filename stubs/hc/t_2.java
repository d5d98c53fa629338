// Stand-in for Kotlin's kotlin.jvm.internal.TypeReference as R8 left it: fields classifier (a), arguments (b), flags (c)
// and the private asString(boolean) (a); no app path reaches it.
package hc;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public class t_2 implements KType {
    public KClass a;
    public List<KTypeProjection> b;
    public int c;

    /** The type rendered as text; null here, so callers fall back to String.valueOf. */
    public String a(boolean convertPrimitiveToWrapper) {
        return null;
    }

    @Override
    public KClassifier getClassifier() {
        return a;
    }

    @Override
    public List<KTypeProjection> getArguments() {
        return b;
    }

    @Override
    public boolean isMarkedNullable() {
        return (c & 1) != 0;
    }

    @Override
    public List<Annotation> getAnnotations() {
        return Collections.emptyList();
    }
}
