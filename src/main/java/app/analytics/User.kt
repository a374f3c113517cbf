/*
 * Holds one user's identity and contact fields.
 */
package app.analytics

data class User(val distinctId: String, val id: String?, val name:String?, val email:String?, val phoneNumber:String?, val country: String?)
