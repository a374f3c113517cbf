/*
 * Thirteen attribute resource ids in ascending order, as Android's styled-attribute lookup
 * expects.
 */
package app.ui.textfield;

public abstract class TextFieldStyleableIds {
    public static final int[] attrs = {16842766, 16843087, 16843364, 2130969224, 2130969282, 2130969287, 2130969328, 2130969423, 2130969663, 2130969685, 2130969742, 2130969926, 2130970128};
}
