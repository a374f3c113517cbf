/*
 * Wraps one call to TextComposable.styledText, with its arguments captured at construction, as a
 * two-argument function of a composer and an Integer, so the same text can be drawn again with a
 * new composer.
 */
package app.compose.ui;

import app.binding2.TextComposable;

import e0.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q0.r_2;

public final class ComposableInvoker implements Function2 {
    public final int changedBits;
    public final TextStyleSpec state;
    public final int defaultBits;
    public final String title;
    public final r_2 modifier;
    public final int layoutFlags;
    public final int flagsB;

    public ComposableInvoker(r_2 modifier, String str, TextStyleSpec textStyleSpec, int i2, int i3, int i4, int i5) {
        this.modifier = modifier;
        this.title = str;
        this.state = textStyleSpec;
        this.layoutFlags = i2;
        this.flagsB = i3;
        this.changedBits = i4;
        this.defaultBits = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only cast and dereferenced, so a null throws and its value is
        // unused; changedBits always goes on with its lowest bit set.
        TextComposable.styledText(this.modifier, this.title, this.state, this.layoutFlags, this.flagsB, composer, e0.b_2.z(this.changedBits | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
