/*
 * A two-argument callable reference whose invoke forwards to p1.e(p2). Its name, owner and
 * signature describe it to Kotlin reflection as loadFunction on s_2, taking a ProtoBuf Function
 * and returning a SimpleFunctionDescriptor.
 */
package kotlinreflect

import Ni.s_2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import vi.y_2

object LoadFunctionReference : FunctionReference(2), Function2<s_2, y_2, Any?> {
    public override val name: String
        public get() {
           return "loadFunction"
        }

    public override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(s_2::class.java)
    }

    public override fun getSignature(): String {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf${'$'}Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

    public override operator fun invoke(p1: s_2, p2: y_2): Any? {
        return p1.e( p2)
    }
}
