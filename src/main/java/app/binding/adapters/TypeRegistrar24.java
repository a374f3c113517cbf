/*
 * Singleton Dispatcher; accept always throws what Errors.create builds from its first argument.
 */
package app.binding.adapters;

import app.contracts.Dispatcher;
import app.dispatch.Errors;

import hk.zenrotec.gogodriver.data.DataHelpers;

public final class TypeRegistrar24 implements  Dispatcher{
  public static final TypeRegistrar24 INSTANCE = new TypeRegistrar24();

  @Override
  public final void accept(Object paramObj, Object paramAny) {
    throw Errors.create(paramObj);
  }

  static {
    // Runs once at class load: two ModelType binds from Step(1), joined by withIndex 2, go to
    // complete.
    DataHelpers.complete(
            DataHelpers.bind(ModelType.class,
                    DataHelpers.withIndex(
                            DataHelpers.bind(ModelType.class, new Step(1)), 2)));
  }
}
