/*
 * Caches members in memory by user ID, each with an updatedAt value, and sends a database clear
 * job through DbDataSource. Both update methods hold one lock and replace a cached member only
 * when the incoming updatedAt is larger and the blocked flag differs. The insert path also adds
 * users that are not cached yet, while the update path ignores them. Each method returns the
 * incoming members it stored, so callers see only what changed.
 */
package app.channel

import app.core4.DependencyHolder
import cache.CacheHelper
import datasource.DbDataSource
import logging.Logger
import member.OpenMember
import tasks.ClearDbTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class UserDataSource(
    override val context: DependencyHolder,
    override val db: ChatDatabase
) : DbDataSource(1) {

    override val dbHelper: CacheHelper?
        get() = null

    /**
     * Keyed by user.userId; each value holds an OpenMember built from the incoming member's user
     * rather than the incoming object itself.
     */
    private val userCache = ConcurrentHashMap<String, UserCacheParams>()
    /**
     * ConcurrentHashMap makes single reads and writes thread-safe, and this lock makes the read,
     * compare and write for each user one step across both update methods.
     */
    private val lock = ReentrantLock()

    fun clearDb(): Boolean {
        Logger.log(">> UserDataSource::clearDb()")
        // The job result is cast straight to Boolean, so any other result type throws here.
        return addDbJobForced(true, true, ClearDbTask(10)) as Boolean
    }

    fun upsertUsersToMemCache(users: ArrayList<UserCacheParams>): ArrayList<OpenMember> {
        Logger.log(">> UserDataSource::upsertUserToMemCache()")
        return lock.withLock {
            val upsertedUsers = ArrayList<OpenMember>()

            users.forEach { userCacheParams ->
                val updatedUser = userCacheParams.user
                val cachedParams = userCache[updatedUser.user.userId]
                // Example: cached updatedAt 100, not blocked. Incoming 200 and blocked replaces it
                // and is returned. Incoming 200 and not blocked is skipped. Incoming 50 is skipped
                // whatever its flag.
                if (cachedParams == null) {
                    // Cache miss
                    userCache[updatedUser.user.userId] = userCacheParams.copy(user = OpenMember(updatedUser.user))
                    // The returned list holds the caller's members, not the copies stored in the
                    // cache.
                    upsertedUsers.add(updatedUser)
                } else if (cachedParams.updatedAt < userCacheParams.updatedAt
                        && cachedParams.user.isBlocked != updatedUser.isBlocked
                ) {
                    // Cache hit && data has been updated, then update the cache
                    userCache[updatedUser.user.userId] = userCacheParams.copy(user = OpenMember(updatedUser.user))
                    upsertedUsers.add(updatedUser)
                }
            }

            upsertedUsers
        }
    }

    /**
     * Same rule as upsertUsersToMemCache, but users missing from the cache are never added or
     * returned.
     */
    fun updateUsersToMemCache(users: ArrayList<UserCacheParams>): ArrayList<OpenMember> {
        Logger.log(">> UserDataSource::updateUsersToMemCache()")
        return lock.withLock {
            val upsertedUsers = ArrayList<OpenMember>()

            users.forEach { userCacheParams ->
                val updatedUser = userCacheParams.user
                val cachedParams = userCache[updatedUser.user.userId]
                // Cache hit && data has been updated, then update the cache
                if (cachedParams != null
                    && cachedParams.updatedAt < userCacheParams.updatedAt
                    && cachedParams.user.isBlocked != updatedUser.isBlocked
                ) {
                    userCache[updatedUser.user.userId] = userCacheParams.copy(user = OpenMember(updatedUser.user))
                    upsertedUsers.add(updatedUser)
                }
            }

            upsertedUsers
        }
    }
}
