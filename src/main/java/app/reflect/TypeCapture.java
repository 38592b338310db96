package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Types;

/**
 * Holds a generic type {@code T} together with its raw class and hash code. The no-arg
 * constructor reads the type argument from the generic superclass and fails when there is none.
 */
public class TypeCapture<T> {
	/**
	 * The captured type.
	 */
	public final Type type;

	/**
	 * Hash of the canonical type, computed once. equals uses $Gson$Types.equals on canonical
	 * types, so equal instances must give equal hashes here.
	 */
	public final int cachedHash;
	public final Class<? super T> rawType;
	
	/**
	 * Reads the first type argument of the direct generic superclass; throws when that superclass
	 * is a plain Class with no type arguments.
	 */
	public TypeCapture() {
		Type superclass = getClass().getGenericSuperclass();
		if (superclass instanceof Class) {
			throw new RuntimeException("Missing type parameter.");
		}
		this.type = $Gson$Types.canonicalize(
				((ParameterizedType) superclass).getActualTypeArguments()[0]);
		this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
		this.cachedHash = type.hashCode();
	}
	
	/**
	 * A null type throws before canonicalize runs.
	 */
	public TypeCapture(Type type) {
		if (type == null) {
			throw new NullPointerException();
		}
		this.type = $Gson$Types.canonicalize(type);
		this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
		this.cachedHash = this.type.hashCode();
	}

	@Override
	public final boolean equals(Object o) {
		return o instanceof TypeCapture && $Gson$Types.equals(type, ((TypeCapture<?>) o).type);
	}

	@Override
	public final int hashCode() {
		return cachedHash;
	}

	@Override
	public final String toString() {
		return $Gson$Types.typeToString(type);
	}
}
