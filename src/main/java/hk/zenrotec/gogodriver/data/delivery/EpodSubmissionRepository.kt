package hk.zenrotec.gogodriver.data.delivery

import epod.SubmissionCountDownTime
import epod.SubmissionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Stores submissions and exposes flows. Callers can emit to the two mutable flows as well as
 * collect them.
 */
public interface EpodSubmissionRepository {
  public val onSaved: SharedFlow<EpodSubmission?>

  public val submissionsUpdated: MutableSharedFlow<SubmissionData>

  public val submissionsCountDownTime: MutableSharedFlow<SubmissionCountDownTime>

  /** The number of saved submissions not sent yet: the current count, then again after each change. */
  public val pendingSubmissionCount: Flow<Int>

  public suspend fun allSubmissions(): List<EpodSubmission>

  public suspend fun save(submission: EpodSubmission)

  public suspend fun remove(submission: EpodSubmission)
}
