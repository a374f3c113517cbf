/*
 * Empty final implementation of the AmendmentOption interface.
 */
package app.command;

import app.constants.AmendmentOption;

public final class NoopListener implements AmendmentOption {
}
