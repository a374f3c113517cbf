/*
 * Two extension helpers; the first calls the receiver's invoke() and ignores its parameter.
 */
package app.binding2

object AnnotationUtils {
    fun Qi.l_2.invokeWithParam(p: Sh.v_2): Any? {
        return invoke()
    }

    fun M7.b_2.createJavaAnnotations(annotationsOwner: ri.b_2): ni.c_2 =
        ni.c_2(this, annotationsOwner, false)
}
