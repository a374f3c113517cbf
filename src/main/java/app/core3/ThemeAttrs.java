/*
 * Holds two constant int arrays of identifiers for shared use, with seven entries in buttonAttrs
 * and eleven in toolbarAttrs.
 */
package app.core3;

public abstract class ThemeAttrs {
    public static final int[] buttonAttrs = {2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139};
    public static final int[] toolbarAttrs = {2130968636, 2130969203, 2130969248, 2130969828, 2130969834, 2130969838, 2130969972, 2130970016, 2130970035, 2130970037, 2130970146};
}
