/*
 * Represents an array type with a generic element type, such as List<String>[], as a
 * java.lang.reflect.GenericArrayType that compares equal to any other implementation with the same
 * component, through Types.equals.
 */
package json.internal;

import com.squareup.moshi.Types;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {
  public final Type componentType;

  public GenericArrayTypeImpl(Type componentType) {
    // The component is canonicalized once here, so equals and hashCode always work on the
    // normalized form.
    this.componentType = Util.canonicalize(componentType);
  }

  @Override public Type getGenericComponentType() {
    return componentType;
  }

  @Override public boolean equals(Object o) {
    return o instanceof GenericArrayType && Types.equals(this, (GenericArrayType) o);
  }

  @Override public int hashCode() {
    return componentType.hashCode();
  }

  @Override public String toString() {
    return Util.typeToString(componentType) + "[]";
  }
}
