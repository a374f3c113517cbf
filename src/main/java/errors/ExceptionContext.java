/*
 * Declares a store of values kept under string labels for an exception; the add and set methods
 * return an ExceptionContext, so calls can be chained.
 */
package errors;

import java.util.List;
import java.util.Set;

public interface ExceptionContext {
    ExceptionContext addContextValue(String str, Object obj);

    List getContextEntries();

    Set getContextLabels();

    List getContextValues(String str);

    Object getFirstContextValue(String str);

    String getFormattedExceptionMessage(String str);

    ExceptionContext setContextValue(String str, Object obj);
}
