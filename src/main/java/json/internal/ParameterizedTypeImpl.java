/*
 * Represents a generic type such as Map<String, Integer> as a java.lang.reflect.ParameterizedType,
 * validating and canonicalizing its parts once at construction. The constructor checks the owner
 * type against the raw class's enclosing class and rejects null or primitive type arguments. It
 * keeps its own canonicalized copy of the arguments. equals goes through Types.equals, so it
 * matches any ParameterizedType implementation with the same parts.
 */
package json.internal;

import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType {
  public final Type ownerType;
  public final Type rawType;
  public final Type[] typeArguments;

  public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
    // Require an owner type if the raw type needs it.
    if (rawType instanceof Class<?>) {
      Class<?> enclosingClass = ((Class<?>) rawType).getEnclosingClass();
      // Example: raw Map.Entry has enclosing class Map, so the owner's raw type must be Map; with
      // a null owner the else branch throws.
      if (ownerType != null) {
        if (enclosingClass == null || Types.getRawType(ownerType) != enclosingClass) {
          throw new IllegalArgumentException("unexpected owner type for "
            + rawType + ": " + ownerType);
        }
      } else if (enclosingClass != null) {
        throw new IllegalArgumentException("unexpected owner type for "
          + rawType + ": null");
      }
    }

    this.ownerType = ownerType == null ? null : Util.canonicalize(ownerType);
    this.rawType = Util.canonicalize(rawType);
    // Cloning the varargs array means later changes to the caller's array do not reach this type.
    this.typeArguments = typeArguments.clone();
    for (int t = 0, length = this.typeArguments.length; t < length; t++) {
      if (this.typeArguments[t] == null) throw new NullPointerException();
      Util.checkNotPrimitive(this.typeArguments[t]);
      this.typeArguments[t] = Util.canonicalize(this.typeArguments[t]);
    }
  }

  @Override public Type[] getActualTypeArguments() {
    // Returns a copy, so callers cannot change the stored arguments.
    return typeArguments.clone();
  }

  @Override public Type getRawType() {
    return rawType;
  }

  @Override public Type getOwnerType() {
    return ownerType;
  }

  @Override public boolean equals(Object other) {
    return other instanceof ParameterizedType
      && Types.equals(this, (ParameterizedType) other);
  }

  @Override public int hashCode() {
    // A null owner adds 0 to the XOR, leaving only the arguments and raw type in the hash.
    return Arrays.hashCode(typeArguments)
      ^ rawType.hashCode()
      ^ (ownerType != null ? ownerType.hashCode() : 0);
  }

  @Override public String toString() {
    // The capacity is only a size estimate of 30 characters per name.
    StringBuilder stringBuilder = new StringBuilder(30 * (typeArguments.length + 1));
    stringBuilder.append(Util.typeToString(rawType));

    // A type with no arguments prints as its raw name alone, with no angle brackets.
    if (typeArguments.length == 0) return stringBuilder.toString();

    stringBuilder.append("<").append(Util.typeToString(typeArguments[0]));
    for (int i = 1; i < typeArguments.length; i++) {
      stringBuilder.append(", ").append(Util.typeToString(typeArguments[i]));
    }
    return stringBuilder.append(">").toString();
  }
}
