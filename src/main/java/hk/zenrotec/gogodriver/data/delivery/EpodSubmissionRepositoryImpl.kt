/*
 * Sits between callers and the submission DAO, running the DAO's blocking calls on the given
 * ioScope and announcing changes through shared flows. save and remove only launch their database
 * work, so the write may not have reached the table when they return. storedChanged ticks once the
 * write has landed, and pendingSubmissionCount recounts on each tick. remove deletes the photo and
 * signature files before it deletes the row.
 */
package hk.zenrotec.gogodriver.data.delivery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import epod.SubmissionCountDownTime
import epod.SubmissionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

internal class EpodSubmissionRepositoryImpl(
  private val epodSubmissionDao: EpodSubmissionDao,
  private val ioScope: CoroutineScope,
) : EpodSubmissionRepository {
  /**
   * There is no replay and a single buffer slot that drops the oldest value, so emit never
   * suspends and a late subscriber misses earlier values.
   */
  public override val onSaved: MutableSharedFlow<EpodSubmission?> = MutableSharedFlow(replay = 0,
      extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  public override val submissionsUpdated: MutableSharedFlow<SubmissionData> = MutableSharedFlow(replay = 0,
      extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  public override val submissionsCountDownTime: MutableSharedFlow<SubmissionCountDownTime> =
      MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow =
      BufferOverflow.DROP_OLDEST)

  /** Ticks after each insert or delete has reached the table. */
  private val storedChanged: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 0,
      extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  /**
   * onStart gives a first count before any change, and each tick re-reads the whole table to count
   * its rows.
   */
  public override val pendingSubmissionCount: Flow<Int> =
      storedChanged.onStart { emit(Unit) }.map { allSubmissions().size }

  public override suspend fun allSubmissions(): List<EpodSubmission> =
      withContext(ioScope.coroutineContext) { epodSubmissionDao.all() }

  public override suspend fun save(submission: EpodSubmission) {
    // Subscribers are told about the submission before its row is inserted.
    onSaved.emit(submission)
    ioScope.launch {
      epodSubmissionDao.insert(submission)
      storedChanged.tryEmit(Unit)
    }
  }

  public override suspend fun remove(submission: EpodSubmission) {
    ioScope.launch {
      if (submission.photoPath.isNotEmpty()) {
        File(submission.photoPath).delete()
      }
      if (submission.signaturePath.isNotEmpty()) {
        File(submission.signaturePath).delete()
      }
      epodSubmissionDao.delete(submission)
      storedChanged.tryEmit(Unit)
    }
  }
}
