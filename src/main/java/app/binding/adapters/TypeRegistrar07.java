/*
 * Singleton Dispatcher; accept always throws what Errors.create builds from its first argument.
 */
package app.binding.adapters;

import app.contracts.Dispatcher;
import app.dispatch.Errors;

import hk.zenrotec.gogodriver.data.DataHelpers;

public final class TypeRegistrar07 implements Dispatcher {
  public static final TypeRegistrar07 INSTANCE = new TypeRegistrar07();

  @Override
  public final void accept(Object paramObj, Object paramAny) {
    throw Errors.create(paramObj);
  }

  static {
    // Runs once at class load, passing one ModelType bind over Step(1) to complete.
    DataHelpers.complete(
            DataHelpers.bind(ModelType.class, new Step(1)));
  }
}
