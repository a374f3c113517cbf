/*
 * Represents a wildcard such as ?, ? extends Number or ? super Integer as a
 * java.lang.reflect.WildcardType with exactly one upper bound and at most one lower bound. The
 * constructor enforces that shape and canonicalizes the bound it keeps, and a lower bound forces
 * the upper bound to be Object. equals goes through Types.equals, and hashCode is built to match
 * the arrays the getters return.
 */
package json.internal;

import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
  public final Type upperBound;
  /** null if this wildcard has no lower bound. */
  public final Type lowerBound;

  public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
    // More than one lower bound, or any count of upper bounds other than one, is rejected, so ?
    // extends A & B cannot be built here.
    if (lowerBounds.length > 1) throw new IllegalArgumentException();
    if (upperBounds.length != 1) throw new IllegalArgumentException();

    if (lowerBounds.length == 1) {
      if (lowerBounds[0] == null) throw new NullPointerException();
      Util.checkNotPrimitive(lowerBounds[0]);
      // Example: ? super Integer must come as upper {Object.class} and lower {Integer}; upper
      // {Number} together with a lower bound throws.
      if (upperBounds[0] != Object.class) throw new IllegalArgumentException();
      this.lowerBound = Util.canonicalize(lowerBounds[0]);
      this.upperBound = Object.class;
    } else {
      if (upperBounds[0] == null) throw new NullPointerException();
      Util.checkNotPrimitive(upperBounds[0]);
      this.lowerBound = null;
      this.upperBound = Util.canonicalize(upperBounds[0]);
    }
  }

  @Override public Type[] getUpperBounds() {
    // Returns a new array on each call, so callers cannot change the stored bound.
    return new Type[] { upperBound };
  }

  @Override public Type[] getLowerBounds() {
    return lowerBound != null ? new Type[] { lowerBound } : Util.EMPTY_TYPE_ARRAY;
  }

  @Override public boolean equals(Object other) {
    return other instanceof WildcardType && Types.equals(this, (WildcardType) other);
  }

  @Override public int hashCode() {
    // This equals Arrays.hashCode(getLowerBounds()) ^ Arrays.hashCode(getUpperBounds()).
    return (lowerBound != null ? 31 + lowerBound.hashCode() : 1) ^ (31 + upperBound.hashCode());
  }

  @Override public String toString() {
    if (lowerBound != null) {
      return "? super " + Util.typeToString(lowerBound);
    } else if (upperBound == Object.class) {
      return "?";
    } else {
      return "? extends " + Util.typeToString(upperBound);
    }
  }
}
