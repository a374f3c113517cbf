package processing

/**
 * Where a [ProcessingSubject]'s work comes from. app.core3.TaggedLambda's (ProcessingSubject,
 * ProcessingSource) constructor takes it beside the subject and does not keep it; nothing reads a
 * member of it.
 */
interface ProcessingSource
