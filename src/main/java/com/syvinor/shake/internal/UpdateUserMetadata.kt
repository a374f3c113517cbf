/*
 * Replaces the stored user's metadata and then syncs the user. It checks the input in order and
 * stops at the first failure, logging a warning each time.
 */
package com.syvinor.shake.internal

class UpdateUserMetadata(
    private val userRepository: UserRepository,
    private val syncUserUseCase: SyncUserUseCase,
) : UseCase<UpdateUserMetadata.Params, Unit>() {
    data class Params(
        val metadata: Map<*, *>,
    )

    override suspend fun execute(params: Params?) {
        try {
            val metadata: Map<*, *>? = params?.metadata
            ShakeLogger.info("Updating user metadata...")
            if (metadata == null) {
                ShakeLogger.warning("Cannot update user. Metadata not provided.")
                return
            }
            // The limit is strict: a computed size of 51201 is rejected, while exactly 51200
            // passes.
            if (SizeUtils.calculateSize(metadata) > 51200L) {
                ShakeLogger.warning("Cannot update user. Max metadata size is 51200")
                return
            }
            userRepository.getUser() ?: run {
                ShakeLogger.warning("Cannot update user. User not registered.")
                return
            }
            // Sync runs only after the local update succeeds.
            userRepository.updateMetadata(metadata)
            syncUserUseCase.execute()
        } catch (e: Exception) {
            ShakeLogger.info("Failed to update user metadata. ${e.message}")
        }
    }
}
