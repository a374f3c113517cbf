/*
 * Suspend callback for one flag's database row, which may be null. It logs the row through
 * SingleFlagDbLogger mode 1 and then stores it in the shared ref.
 */
package featureflag

import app.log2.Logger2
import featureflag.store.FeatureFlagData
import kotlin.jvm.internal.Ref

class FlagLoggingCoroutine(val lastValueRef: Ref.ObjectRef<Any?>, val flag: FeatureFlag) :
    suspend (FeatureFlagData?) -> Unit {
    override suspend fun invoke(it: FeatureFlagData?) {
        Logger2.DEFAULT.runSilently(SingleFlagDbLogger(flag, it, 1))
        lastValueRef.element = it
    }
}
