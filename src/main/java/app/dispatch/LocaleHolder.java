package app.dispatch;

import java.util.Locale;

import util.currency.CurrencyLocale;

/**
 * A fixed {@link Locale} handed to the currency formatter, whose country picks the currency symbol,
 * separators and symbol position.
 */
public final class LocaleHolder implements CurrencyLocale {
	private final Locale locale;

	public LocaleHolder(Locale locale) {
		this.locale = locale;
	}

	@Override
	public Locale getLocale() {
		return locale;
	}
}
