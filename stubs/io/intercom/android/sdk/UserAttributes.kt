// Stands in for io.intercom.android.sdk.UserAttributes of the Intercom Android SDK (see
// Intercom.kt): the profile fields sent for the registered user.
package io.intercom.android.sdk

class UserAttributes private constructor(val attributes: Map<String, Any?>) {

    override fun toString(): String = attributes.toString()

    class Builder {
        private val attributes = LinkedHashMap<String, Any?>()

        fun withName(name: String?): Builder = apply { attributes["name"] = name }

        fun withPhone(phone: String?): Builder = apply { attributes["phone"] = phone }

        fun withEmail(email: String?): Builder = apply { attributes["email"] = email }

        fun withCustomAttribute(key: String, value: Any?): Builder = apply { attributes[key] = value }

        fun build(): UserAttributes = UserAttributes(LinkedHashMap(attributes))
    }
}
