/*
 * Suspend callback for a list of flags read from the database. It logs the list through
 * DbFlagsSyncLogger mode 1 and then stores it in the shared ref.
 */
package featureflag

import app.log2.Logger2
import featureflag.store.FeatureFlagData
import kotlin.jvm.internal.Ref

class DbFlagsLoggingCoroutine(val lastValueRef: Ref.ObjectRef<Any?>, val flags: Array<FeatureFlag>) :
    suspend (List<FeatureFlagData>) -> Unit {
    override suspend fun invoke(it: List<FeatureFlagData>) {
        Logger2.DEFAULT.runSilently(DbFlagsSyncLogger(flags, it, 1))
        lastValueRef.element = it
    }
}
