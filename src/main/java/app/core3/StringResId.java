/*
 * UiText value holding one int, with equality, hash and text form all based only on that int.
 */
package app.core3;

public final class StringResId extends UiText {
	public final int value;

	public StringResId(int i) {
		this.value = i;
	}

	/**
	 * Equal only to another StringResId with the same int: StringResId(5) equals StringResId(5)
	 * but not StringResId(6).
	 */
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof StringResId) {
				StringResId stringResId = (StringResId) obj;
				if (this.value == stringResId.value) {
					return true;
				}
				return false;
			}
			return false;
		}
		return true;
	}

	public final int hashCode() {
		return Integer.hashCode(this.value);
	}

	public final String toString() {
		return "StringResId(v=" + this.value + ")";
	}
}
