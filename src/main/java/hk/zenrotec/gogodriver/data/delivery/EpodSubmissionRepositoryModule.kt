/*
 * Builds the repository from the DAO of AppDatabase.getInstance(context) and a caller-given scope
 * that runs its database and file work.
 */
package hk.zenrotec.gogodriver.data.delivery

import android.content.Context
import hk.zenrotec.gogodriver.data.AppDatabase
import kotlinx.coroutines.CoroutineScope

internal class EpodSubmissionRepositoryModule {
  public fun epodSubmissionRepository(context: Context, scope: CoroutineScope): EpodSubmissionRepository {
    val epodSubmissionDao = AppDatabase.getInstance(context).epodSubmissionDao()
    return EpodSubmissionRepositoryImpl(epodSubmissionDao,scope)
  }
}
