/*
 * Gson adapter factory that serves one delegate adapter for every type assignable to a bound
 * class. create declines other types so Gson keeps looking. For matching types it wraps the
 * delegate: writes pass straight through, and reads check the delegate's result against the exact
 * requested type.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TypeFilterFactory implements TypeAdapterFactory {
    public final Class boundType;
    public final TypeAdapter delegate;

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        final Class<? super T> rawType = typeToken.getRawType();
        // Returning null tells Gson this factory does not handle the type.
        if (!boundType.isAssignableFrom(rawType)) {
            return null;
        }

        // Wraps the delegate so that a value of the wrong runtime type fails on read
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                T result = (T) delegate.read(in);
                // The delegate may return a different subtype of boundType than the one requested;
                // e.g. with boundType Number, a Double read for a request of Integer throws here.
                // Null results pass through.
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
        // Builds "Factory[typeHierarchy=" followed by what Helpers.appendClassName writes for
        // boundType, then the delegate's text and "]".
        StringBuilder builder = new StringBuilder("Factory[typeHierarchy=");
        util.Helpers.appendClassName(boundType, builder, ",adapter=");
        builder.append(delegate);
        builder.append("]");
        return builder.toString();
    }

    public TypeFilterFactory(Class boundType, TypeAdapter delegate) {
        this.boundType = boundType;
        this.delegate = delegate;
    }
}
