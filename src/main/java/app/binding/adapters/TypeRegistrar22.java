/*
 * Singleton Dispatcher whose accept always throws the error Errors.create makes from its first
 * argument; the second is ignored.
 */
package app.binding.adapters;

import app.contracts.Dispatcher;
import app.dispatch.Errors;

import hk.zenrotec.gogodriver.data.DataHelpers;

public final class TypeRegistrar22 implements Dispatcher {
  public static final TypeRegistrar22 INSTANCE = new TypeRegistrar22();

  @Override
  public final void accept(Object paramObj, Object paramAny) {
    throw Errors.create(paramObj);
  }

  static {
    // Runs once at class load: three nested ModelType binds from Step(1), wrapped outward by
    // withIndex 2 then 3, go to complete.
    DataHelpers.complete(
            DataHelpers.bind(ModelType.class,
                    DataHelpers.withIndex(
                            DataHelpers.bind(ModelType.class,
                                    DataHelpers.withIndex(
                                            DataHelpers.bind(ModelType.class, new Step(1)), 2)), 3)));
  }
}
