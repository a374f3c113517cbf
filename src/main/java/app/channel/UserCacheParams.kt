/*
 * Pairs a member with the updatedAt value that UserDataSource compares before it replaces a cached
 * entry.
 */
package app.channel

import member.OpenMember

data class UserCacheParams(
    val user: OpenMember,
    val updatedAt: Long
)
