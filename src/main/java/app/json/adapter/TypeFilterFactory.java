package app.json.adapter;

import c8.u_2;
import c8.v_2;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TypeFilterFactory implements v_2 {
    public final Class boundType;
    public final u_2 delegate;

    @Override
    public final <T> u_2<T> a(c8.i_2 gson, i8.a_2<T> typeToken) {
        final Class<? super T> rawType = typeToken.getRawType();
        if (!boundType.isAssignableFrom(rawType)) {
            return null;
        }

        // Wraps the delegate so that a value of the wrong runtime type fails on read
        return new u_2<T>() {
            @Override
            public void b(JsonWriter out, T value) throws IOException {
                delegate.b(out, value);
            }

            @Override
            public T a(JsonReader in) throws IOException {
                T result = (T) delegate.a(in);
                if (result != null && !rawType.isInstance(result)) {
                    throw new JsonSyntaxException(
                            "Expected a "
                                    + rawType.getName()
                                    + " but was "
                                    + result.getClass().getName());
                }
                return result;
            }
        };
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Factory[typeHierarchy=");
        android.support.v4.media.d_2.m(boundType, builder, ",adapter=");
        builder.append(delegate);
        builder.append("]");
        return builder.toString();
    }

    public TypeFilterFactory(Class boundType, u_2 delegate) {
        this.boundType = boundType;
        this.delegate = delegate;
    }
}
