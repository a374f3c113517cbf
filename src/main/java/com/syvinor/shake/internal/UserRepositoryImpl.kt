/*
 * Keeps one stored user row in the local DAO and syncs it with the chat API. Setters edit that row
 * and clear its synced flag. sendPendingUser later registers the user when there is no server id
 * yet, or updates it otherwise, and then sends any saved push token. Successful calls copy the id,
 * end-user id and metadata back into the row and mark it synced. Reads map the row to the domain
 * model, and observeUser maps each emitted row on the IO dispatcher.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.api.models.RegisterUserRequest
import com.syvinor.shake.internal.data.api.models.UpdateUserRequest
import com.syvinor.shake.internal.data.db.models.DbUser
import com.syvinor.shake.internal.domain.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class UserRepositoryImpl(
    private val db: UserDao,
    private val api: ChatApi,
    private val mapper: UserMapper,
    private val shakePrefs: ShakePrefs
) : UserRepository {

    override fun getUser(): User? {
        return db.get()?.let { mapper.mapToDomain(it) }
    }

    override suspend fun getUserSuspend(): User? {
        return db.get()?.let { mapper.mapToDomain(it) }
    }

    override suspend fun hasUserId(): Boolean {
        // Returns false when there is no stored row or its server userId is null or empty;
        // endUserId plays no part.
        return !db.get()?.userId.isNullOrEmpty()
    }

    override fun observeUser(): Flow<User?> {
        return MappedUserFlow(db.observeUser()).flowOn(Dispatchers.IO)
    }

    override suspend fun createUser(userId: String) {
        // The fresh row replaces whatever was stored and is marked unsynced, so sendPendingUser
        // will push it.
        val newUser = DbUser()
        newUser.endUserId = userId
        newUser.synced = false
        db.insertOrReplaceRow(newUser)
    }

    override suspend fun setEndUserId(userId: String?) {
        db.get().run {
            endUserId = userId
            synced = false
            db.insertOrReplaceRow(this)
        }
    }

    override suspend fun setMetadata(metadata: Map<String?, String?>?) {
        db.get().run {
            this.metadata = metadata
            synced = false
            db.insertOrReplaceRow(this)
        }
    }

    /**
     * Changes only the flag; the other fields are written back as they are.
     */
    override suspend fun setSynced(synced: Boolean) {
        db.get().run {
            this.synced = synced
            db.insertOrReplaceRow(this)
        }
    }

    override suspend fun sendPendingUser() {
        // An unsynced stored user is registered or updated before the token call; errors from
        // sending the user or reading or sending the token are swallowed.
        try {
            val user = db.get()
            if (user != null && !user.synced) {
                // An empty userId means the server never assigned one, so the row is registered;
                // otherwise it is updated.
                if (user.userId.isNullOrEmpty()) registerUser() else updateUser()
            }
            // The token is sent on every call, even when the user was already synced.
            val pushToken = shakePrefs.getPushTokenPref().get()
            if (!pushToken.isNullOrBlank()) {
                api.updatePushToken(pushToken)
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    override suspend fun registerUser() {
        db.get().run {
            val pushToken = shakePrefs.getPushTokenPref().get()

            val body = RegisterUserRequest(
                endUserId,
                metadata,
                pushToken
            )

            // A failure here propagates to the caller; only sendPendingUser catches it.
            val response = api.registerUser(body)

            userId = response.id
            // Missing response fields become an empty string and an empty map rather than null.
            endUserId = response.endUserId ?: ""
            metadata = response.metadata ?: HashMap()
            synced = true

            db.insertOrReplaceRow(this)
        }
    }

    override suspend fun updateUser() {
        db.get().run {
            val pushToken = shakePrefs.getPushTokenPref().get()

            val body = UpdateUserRequest(
                endUserId,
                metadata,
                pushToken
            )

            val response = api.updateUser(userId, body)

            // Only a success with a body refreshes the row from server data. A 403 marks it synced
            // without taking server data, so it isn't retried. Any other failure leaves synced
            // false, so the next sendPendingUser tries again.
            if (response.isSuccessful && response.body() != null) {
                val userBody = response.body()!!

                userId = userBody.id
                endUserId = userBody.endUserId ?: ""
                metadata = userBody.metadata ?: HashMap()
                synced = true

                db.insertOrReplaceRow(this)
            } else if (response.code() == 403) {
                // Username already exists
                ShakeLogger.info("Cannot update user, username already exists. Marking user as synced...")
                synced = true
                db.insertOrReplaceRow(this)
            }
        }
    }

    /**
     * Maps each DbUser from the DAO flow through mapper as it is collected, with no buffering or
     * caching of its own.
     */
    private inner class MappedUserFlow(private val flow: Flow<DbUser>) : Flow<User?> {
        override suspend fun collect(collector: FlowCollector<User?>) {
            flow.collect { dbUser ->
                val user = mapper.mapToDomain(dbUser)
                collector.emit(user)
            }
        }
    }
}
