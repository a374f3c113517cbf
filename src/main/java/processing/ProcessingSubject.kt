package processing

/**
 * A subject that is finished by completing it with a value (null allowed). app.core3.TaggedLambda's
 * (ProcessingSubject, ProcessingSource) constructor builds kind 15, which only completes it; nothing
 * in the tree builds that kind or implements this type yet.
 */
interface ProcessingSubject {
    fun complete(value: Any?)
}
