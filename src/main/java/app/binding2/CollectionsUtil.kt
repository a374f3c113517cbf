/*
 * Turns a collection of handles into a result list using a caller-supplied mapping from handle to
 * bi.b_2 descriptor, and separately builds a string by replacing each %s in a template with the
 * next argument. resolveConflicts works through a queue of handles. Each round it passes the
 * queue's first handle to Di.m.g and keeps one of two things: the lone handle when the group has
 * one member and nothing was reported, or every handle marked as conflicting followed by the
 * handle chosen by Di.m.s. formatTemplate first turns every argument into a string, then
 * substitutes the strings left to right and appends any that are left over.
 */
package app.binding2

import java.util.LinkedList
import java.util.logging.Level
import java.util.logging.Logger

public fun <H : Any> Collection<H>.resolveConflicts(
    descriptorByHandle: (H) -> bi.b_2,
): Collection<H> {
    // An empty or one-element collection is returned as the same instance, not a copy.
    if (size <= 1) {
        return this
    }

    // The queue is a copy, so the collection passed to Di.m.g each round is this list rather than
    // the caller's collection.
    val toBeChecked = LinkedList(this)
    val result = bj.j_2<H>()

    while (!toBeChecked.isEmpty()) {
        val one = toBeChecked.first()
        val conflictedHandles = bj.j_2<H>()
        val overridableGroup =
            Di.m.g(one, toBeChecked, descriptorByHandle) { conflictedHandles.add(it) }

        // A one-member group with nothing reported through the callback is kept unchanged, and
        // Di.m.s is never asked to pick a handle.
        if (overridableGroup.size == 1 && conflictedHandles.isEmpty()) {
            result.add(overridableGroup.single())
            continue
        }

        val dominator =
            Di.m.s(overridableGroup, descriptorByHandle)
        val dominatorDescriptor = descriptorByHandle(dominator)
        // Every group member whose descriptor fails Di.m.k against the chosen handle's descriptor
        // is marked as conflicting; the loop also visits the chosen handle itself.
        for (another in overridableGroup) {
            if (!Di.m.k(dominatorDescriptor, descriptorByHandle(another))) {
                conflictedHandles.add(another)
            }
        }
        if (!conflictedHandles.isEmpty()) {
            // Conflicting handles are added before the chosen one, so the result can hold several
            // handles from the same group.
            result.addAll(conflictedHandles)
        }

        result.add(dominator)
    }

    return result
}

/**
 * Never fails on a bad argument. For example, formatTemplate("a %s b", 1, 2) gives "a 1 b [2]",
 * and formatTemplate("%s %s", 1) gives "1 %s" because unused placeholders stay literal.
 */
fun formatTemplate(template: String, vararg args: Any?): String {
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>

    // turn every argument into a string; a throwing toString() is logged and replaced by a marker
    for (index in values.indices) {
        val value = values[index]
        values[index] = if (value == null) {
            "null"
        } else {
            try {
                value.toString()
            } catch (e: Exception) {
                val objectToString = StringBuilder()
                    .append(value.javaClass.name)
                    .append("@")
                    .append(Integer.toHexString(System.identityHashCode(value)))
                    .toString()
                Logger.getLogger("com.google.common.base.Strings").logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for $objectToString",
                    e,
                )
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // start substituting the arguments into the '%s' placeholders
    val builder = StringBuilder(template.length + 16 * values.size)
    var templateStart = 0
    var i = 0
    while (i < values.size) {
        // The search resumes just past the previous placeholder, so substituted text is never
        // rescanned. A template with no %s is copied whole, and every argument goes into the
        // bracketed tail.
        val placeholderStart: Int = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) break

        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i])
        templateStart = placeholderStart + 2

        i++
    }
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i])
        i++
        while (i < values.size) {
            builder.append(", ")
            builder.append(values[i])
            i++
        }
        builder.append(']')
    }

    return builder.toString()
}
