package app.binding2

/*
 * Two helpers of Kotlin reflection's Java resolver (its resolver context's copies with a new
 * containing declaration or with more annotations), which the release build had merged into
 * NullCheckUtils. Nothing calls them; they stay out of the build with the other pieces of
 * kotlin-reflect in the tree, whose classes they name under scrambled names.
 */

fun M7.b_2.withContainingDeclaration(
    containingDeclaration: bi.h_2,
    typeParameterOwner: hi.n_2? = null
): M7.b_2 {
    // The annotations are computed on first use without locking, so that first access must
    // come from one thread.
    val additionalAnnotations = lazy(LazyThreadSafetyMode.NONE, Vh.p0_2(22, this, containingDeclaration))
    val components = c as ni.a_2
    // A fresh resolver is built only when an owner is given; otherwise the existing one in d
    // is reused.
    val typeParameterResolver: ni.e_2 =
        typeParameterOwner
            ?.let { owner ->
                A2.h_2(this, containingDeclaration, owner, 0)
            } ?: (d as ni.e_2)
    return M7.b_2(components, typeParameterResolver, additionalAnnotations)
}

fun M7.b_2.withAdditionalAnnotations(
    additionalAnnotations: ci.h_2
): M7.b_2 {
    // With no annotations to add, the receiver is returned unchanged and nothing new is built.
    if (additionalAnnotations.isEmpty()) return this

    val newAdditionalAnnotations = lazy(LazyThreadSafetyMode.NONE, Vh.p0_2(23, this, additionalAnnotations))
    return M7.b_2(c as ni.a_2, d as ni.e_2, newAdditionalAnnotations)
}
