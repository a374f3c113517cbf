/*
 * Maps six y_2 entries through b_2.j into a LinkedHashSet, which keeps list order and drops
 * duplicates, and maps y_2.g separately.
 */
package app.typeannotations

import Ai.b_2
import ki.y_2

object AnnotationNames {
    val annotationNames =
            listOf(
                    y_2.a,

                    y_2.h,
                    y_2.i,

                    y_2.c,
                    y_2.d,
                    y_2.f
            ).mapTo(LinkedHashSet()) { b_2.j(it) }

    val repeatableAnnotation = b_2.j(y_2.g)
}
